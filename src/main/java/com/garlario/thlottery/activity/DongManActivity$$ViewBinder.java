/*
 * Links the return button and the list to the activity's fields by id. A tap on the return button
 * calls onViewClicked through a debouncing listener that drops repeat taps arriving before the
 * previous one is handled.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class DongManActivity$$ViewBinder<T extends DongManActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    // The listener is attached to the tv_return view before the local view variable is reused for
    // the list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  /**
   * Clears both fields so the activity no longer references the views.
   */
  @Override public void unbind(T target) {
    target.tvReturn = null;
    target.rvContent = null;
  }
}
