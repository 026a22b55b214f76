/*
 * Binds PostActivity's five views and three click targets through ButterKnife. The return text and
 * the posting icon forward to onViewClicked(View), and iv_post forwards to the no-argument
 * onViewClicked(); these match the two handler overloads the activity declares. The posting icon
 * and iv_post both reach the same login check, and unbind clears all five fields.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itv_to_posting, "field 'mItvToPosting' and method 'onViewClicked'");
    target.mItvToPosting = finder.castView(view, R.id.itv_to_posting, "field 'mItvToPosting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its SwipeRefreshLayout get no handlers here; PostActivity sets their listeners
    // itself in initData.
    target.mRvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'"), R.id.rv_content, "field 'mRvContent'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onViewClicked'");
    target.mIvPost = finder.castView(view, R.id.iv_post, "field 'mIvPost'");
    // This listener drops the clicked view, since the target overload takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mItvToPosting = null;
    target.mRvContent = null;
    target.mRefreshLayout = null;
    target.mIvPost = null;
    target.tvReturn = null;
  }
}
