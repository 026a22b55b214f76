/*
 * Connects HomeFoot1Fragment's annotated fields to views in an inflated layout and routes clicks
 * on the two model rows to onViewClicked, while unbind clears the same four fields.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class HomeFoot1Fragment$$ViewBinder<T extends HomeFoot1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string serves
    // only as that error message.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ll_model_1, "field 'llModel1' and method 'onViewClicked'");
    target.llModel1 = finder.castView(view, R.id.ll_model_1, "field 'llModel1'");
    // The debouncing listener filters rapid repeat clicks before handing the view to
    // onViewClicked, which tells the two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model_2, "field 'llModel2' and method 'onViewClicked'");
    target.llModel2 = finder.castView(view, R.id.ll_model_2, "field 'llModel2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.llModel1 = null;
    target.llModel2 = null;
    target.rvContent = null;
  }
}
