/*
 * Connects the three views that News2Fragment reads from its layout. bind finds each view by id in
 * the source, casts it to the field's type and stores it on the target. unbind clears the same
 * three fields, so the fragment keeps no view references afterwards.
 */
package com.garlario.thlottery.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class News2Fragment$$ViewBinder<T extends News2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels the error that the finder reports when this id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.rv_left, "field 'rvLeft'");
    target.rvLeft = finder.castView(view, R.id.rv_left, "field 'rvLeft'");
    view = finder.findRequiredView(source, R.id.rv_right, "field 'rvRight'");
    target.rvRight = finder.castView(view, R.id.rv_right, "field 'rvRight'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvLeft = null;
    target.rvRight = null;
    target.refreshLayout = null;
  }
}
