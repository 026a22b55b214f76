/*
 * Binds the user page's views into a UserFragment and wires its clicks. bind looks up thirteen
 * required views in source by id, casts each one and stores it in the matching package-visible
 * field of target. Nine of them also get a debouncing click listener that forwards the clicked
 * view to target.onViewClicked, and the fragment tells them apart by id. unbind only sets the same
 * thirteen fields back to null.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair: findRequiredView fails if the id is missing from source, and castView
   * fails if the view is not of the field's type. The quoted description is the text those
   * failures report.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The photo and the name are fields only, so they get no listener.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // The description names both the field and onViewClicked because this view feeds both. Any
    // lookup failure is reported against both.
    view = finder.findRequiredView(source, R.id.ll_login_status, "field 'mLlLoginStatus' and method 'onViewClicked'");
    target.mLlLoginStatus = finder.castView(view, R.id.ll_login_status, "field 'mLlLoginStatus'");
    // DebouncingOnClickListener drops a click that lands while an earlier click is still being
    // debounced, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_post, "field 'mRlMyPost' and method 'onViewClicked'");
    target.mRlMyPost = finder.castView(view, R.id.rl_my_post, "field 'mRlMyPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_note, "field 'mRlNote' and method 'onViewClicked'");
    target.mRlNote = finder.castView(view, R.id.rl_note, "field 'mRlNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'onViewClicked'");
    target.mRlFeedBack = finder.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
    target.mRlAbout = finder.castView(view, R.id.rl_about, "field 'mRlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clean_cache, "field 'mRlCleanCache' and method 'onViewClicked'");
    target.mRlCleanCache = finder.castView(view, R.id.rl_clean_cache, "field 'mRlCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update_app, "field 'mRlUpdateApp' and method 'onViewClicked'");
    target.mRlUpdateApp = finder.castView(view, R.id.rl_update_app, "field 'mRlUpdateApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The cache label is display-only. Its text is set by the fragment, not by a click.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    // The id is ic_push while the field is mItvPush. Only this icon toggles push; the row around
    // it, bound below, has no listener.
    view = finder.findRequiredView(source, R.id.ic_push, "field 'mItvPush' and method 'onViewClicked'");
    target.mItvPush = finder.castView(view, R.id.ic_push, "field 'mItvPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The push row is bound as a field only, so tapping outside the icon does nothing.
    view = finder.findRequiredView(source, R.id.rl_push_open, "field 'mRlPushOpen'");
    target.mRlPushOpen = finder.castView(view, R.id.rl_push_open, "field 'mRlPushOpen'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This clears the thirteen view fields so the fragment stops holding the views. The click
   * listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvUserName = null;
    target.mLlLoginStatus = null;
    target.mRlMyPost = null;
    target.mRlNote = null;
    target.mRlFeedBack = null;
    target.mRlAbout = null;
    target.mRlCleanCache = null;
    target.mRlUpdateApp = null;
    target.mTvCache = null;
    target.mItvPush = null;
    target.mRlPushOpen = null;
    target.mTvLogout = null;
  }
}
