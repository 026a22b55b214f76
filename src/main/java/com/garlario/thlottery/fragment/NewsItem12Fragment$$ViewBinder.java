/*
 * Connects NewsItem12Fragment's list and refresh container to its fields. bind finds each required
 * view by id, casts it and stores it on the target. unbind nulls both fields so the views are not
 * kept.
 */
package com.garlario.thlottery.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class NewsItem12Fragment$$ViewBinder<T extends NewsItem12Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    // The label is used only to name this field if the view cannot be found.
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvContent = null;
    target.refreshLayout = null;
  }
}
