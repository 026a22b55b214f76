/*
 * Binds PostChFragment's posting button, list, refresh layout and post image. Clicks on the two
 * buttons go to the fragment's two onViewClicked overloads, and unbind clears all four fields.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class PostChFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.PostChFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itv_to_posting, "field 'mItvToPosting' and method 'onViewClicked'");
    target.mItvToPosting = finder.castView(view, R.id.itv_to_posting, "field 'mItvToPosting'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. This one passes the
    // clicked view on, so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onViewClicked'");
    target.mIvPost = finder.castView(view, R.id.iv_post, "field 'mIvPost'");
    // This listener calls the no-argument overload, since that handler takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the fragment holds no views after unbind.
    target.mItvToPosting = null;
    target.mRvContent = null;
    target.mRefreshLayout = null;
    target.mIvPost = null;
  }
}
