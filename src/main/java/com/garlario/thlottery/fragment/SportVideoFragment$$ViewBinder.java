/*
 * Binds SportVideoFragment's two required views, the RecyclerView into rvContent and the
 * SwipeRefreshLayout into refreshLayout. unbind sets both fields back to null so the fragment no
 * longer holds them. findRequiredView throws, naming the field, if either id is absent from the
 * source.
 */
package com.garlario.thlottery.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class SportVideoFragment$$ViewBinder<T extends SportVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvContent = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvContent = null;
    target.refreshLayout = null;
  }
}
