/*
 * Connects HomeFoot2Fragment's annotated fields to views in an inflated layout and sends clicks on
 * both model rows to onViewClicked, while unbind clears the three fields.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class HomeFoot2Fragment$$ViewBinder<T extends HomeFoot2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with the description string in its message when the id is missing from source.
    view = finder.findRequiredView(source, R.id.ll_model_1, "field 'llModel1' and method 'onViewClicked'");
    // The view must be a RelativeLayout, the declared type of llModel1, or the assignment fails
    // with a cast error.
    target.llModel1 = finder.castView(view, R.id.ll_model_1, "field 'llModel1'");
    // Clicks are filtered for rapid repeats before onViewClicked receives them.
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

  @Override public void unbind(T target) {
    target.llModel1 = null;
    target.llModel2 = null;
    target.rvContent = null;
  }
}
