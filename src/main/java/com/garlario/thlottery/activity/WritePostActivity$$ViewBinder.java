/*
 * Binds the post editor's six views by id through ButterKnife's Finder, and each of them is
 * required. The return and post views get debouncing click listeners that pass the tapped view to
 * onViewClicked, which tells them apart by id. unbind clears all six fields, undoing bind.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class WritePostActivity$$ViewBinder<T extends WritePostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // Passing p0 through lets onViewClicked switch on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    target.mIvUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rv_image, "field 'mRvImage'");
    target.mRvImage = finder.castView(view, R.id.rv_image, "field 'mRvImage'");
    // After the return binding, view is reused for the post view, which gets its own listener into
    // the same method.
    view = finder.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = finder.castView(view, R.id.tv_post, "field 'mTvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing each field lets the views be released once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mIvReturn = null;
    target.mIvUserPhoto = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImage = null;
    target.mTvPost = null;
  }
}
