/*
 * Connects a Home10Fragment to its inflated view. The list and three shortcut rows are each found
 * by id, cast and stored in their fields. All four rows get a debounced click listener that
 * forwards to the fragment's onViewClicked. unbind clears only the stored fields; the listeners
 * stay on the views.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Home10Fragment$$ViewBinder<T extends Home10Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent, so
    // the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.ll_model_1, "field 'llModel1' and method 'onViewClicked'");
    target.llModel1 = finder.castView(view, R.id.ll_model_1, "field 'llModel1'");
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
    view = finder.findRequiredView(source, R.id.ll_model_3, "field 'llModel3' and method 'onViewClicked'");
    target.llModel3 = finder.castView(view, R.id.ll_model_3, "field 'llModel3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth row has no field in the fragment, so it only gets the listener and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_model_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvContent = null;
    target.llModel1 = null;
    target.llModel2 = null;
    target.llModel3 = null;
  }
}
