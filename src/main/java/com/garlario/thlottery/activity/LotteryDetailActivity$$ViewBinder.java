/*
 * Binds LotteryDetailActivity's return, title and list views by id into its fields, and nulls
 * those three fields on unbind. Taps on the return view reach onViewClicked through a debouncing
 * listener that drops rapid repeat clicks.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class LotteryDetailActivity$$ViewBinder<T extends LotteryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the failure reports if this id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvReturn = null;
    target.tvTitle = null;
    target.rvContent = null;
  }
}
