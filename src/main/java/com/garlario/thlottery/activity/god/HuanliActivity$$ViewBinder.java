/*
 * Connects HuanliActivity's fields to its layout: bind finds and casts tv_return and rv_content,
 * sending debounced taps on tv_return to onViewClicked, and unbind sets both fields back to null.
 */
package com.garlario.thlottery.activity.god;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class HuanliActivity$$ViewBinder<T extends HuanliActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // As with tv_return, a missing rv_content stops binding, and the quoted field name appears in
    // the error.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvReturn = null;
    target.rvContent = null;
  }
}
