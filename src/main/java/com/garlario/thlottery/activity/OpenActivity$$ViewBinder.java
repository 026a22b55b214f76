/*
 * Binds the lottery list and return button of the open screen to the activity's fields and routes
 * return clicks to its onViewClicked; unbind nulls both fields.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class OpenActivity$$ViewBinder<T extends OpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Either required view missing from the layout makes bind throw before the rest is bound.
    target.rvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
    // Repeated taps arriving while a click is still being handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvContent = null;
    target.mTvReturn = null;
  }
}
