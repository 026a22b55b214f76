/*
 * Wires PostFragment's four views from the inflated layout and sends taps on itv_to_posting and
 * iv_post to the fragment's two onViewClicked methods. Unbind sets each field back to null.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class PostFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.PostFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing id reports both in
    // findRequiredView's failure message.
    view = finder.findRequiredView(source, R.id.itv_to_posting, "field 'mItvToPosting' and method 'onViewClicked'");
    target.mItvToPosting = finder.castView(view, R.id.itv_to_posting, "field 'mItvToPosting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, which onViewClicked(View) checks against itv_to_posting.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onViewClicked'");
    target.mIvPost = finder.castView(view, R.id.iv_post, "field 'mIvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Taps on iv_post go to the overload that takes no view argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mItvToPosting = null;
    target.mRvContent = null;
    target.mRefreshLayout = null;
    target.mIvPost = null;
  }
}
