/*
 * Wires User20Fragment's thirteen view fields to their layout ids and routes taps on nine of them
 * to the fragment's single onViewClicked method. bind looks each id up in turn and stores the cast
 * view on the target. For clickable views it also installs a DebouncingOnClickListener that
 * forwards the tapped view, so onViewClicked must tell the sources apart by id. unbind nulls every
 * field, so the fragment keeps no view references after teardown.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class User20Fragment$$ViewBinder<T extends User20Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, and the finder searches it for each id. A
   * missing id makes findRequiredView throw an exception carrying the quoted description, so the
   * layout must contain all thirteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // The description names both the field and the method because this one view fills both roles;
    // the text is used only in the exception for a missing id.
    view = finder.findRequiredView(source, R.id.ll_login_status, "field 'mLlLoginStatus' and method 'onViewClicked'");
    target.mLlLoginStatus = finder.castView(view, R.id.ll_login_status, "field 'mLlLoginStatus'");
    // ButterKnife's debouncing listener ignores a tap that arrives before the main thread has
    // finished with the previous one, across all such listeners, so a fast double tap opens a
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_post, "field 'mRlMyPost' and method 'onViewClicked'");
    target.mRlMyPost = finder.castView(view, R.id.rl_my_post, "field 'mRlMyPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_note, "field 'mRlNote' and method 'onViewClicked'");
    target.mRlNote = finder.castView(view, R.id.rl_note, "field 'mRlNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'onViewClicked'");
    target.mRlFeedBack = finder.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
    target.mRlAbout = finder.castView(view, R.id.rl_about, "field 'mRlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clean_cache, "field 'mRlCleanCache' and method 'onViewClicked'");
    target.mRlCleanCache = finder.castView(view, R.id.rl_clean_cache, "field 'mRlCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update_app, "field 'mRlUpdateApp' and method 'onViewClicked'");
    target.mRlUpdateApp = finder.castView(view, R.id.rl_update_app, "field 'mRlUpdateApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvCache only displays the cache size, so it gets a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    // The field is mItvPush but the id is ic_push; onViewClicked matches on ic_push for the push
    // toggle.
    view = finder.findRequiredView(source, R.id.ic_push, "field 'mItvPush' and method 'onViewClicked'");
    target.mItvPush = finder.castView(view, R.id.ic_push, "field 'mItvPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRlPushOpen gets no listener; push taps reach onViewClicked only through ic_push.
    view = finder.findRequiredView(source, R.id.rl_push_open, "field 'mRlPushOpen'");
    target.mRlPushOpen = finder.castView(view, R.id.rl_push_open, "field 'mRlPushOpen'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same thirteen fields that bind set. The click listeners stay on the views, but the
   * fragment no longer holds them.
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
