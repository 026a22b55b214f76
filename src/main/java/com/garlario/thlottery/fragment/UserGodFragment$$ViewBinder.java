/*
 * Connects the user page's layout to UserGodFragment. bind looks up fourteen views by id in the
 * source, casts each one to its field's type and stores it on the target. Taps on ten of those
 * views all go to the single target.onViewClicked method, which tells them apart by view id.
 * unbind clears the same fourteen fields, so the fragment stops holding its views once the view
 * tree is gone. bind must run before any of these fields is read.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

/**
 * The binder sits in the fragment's package because the bound fields have no access modifier and
 * are package-private; the T bound lets each field be written on target without a cast.
 */
public class UserGodFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.UserGodFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, quoting the description string, when the id is absent from source.
     * castView throws when the view is not of the field's type. A layout edit that drops or
     * retypes any of these ids therefore fails at bind time rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, so each listener is attached right after its cast and
        // before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.ll_login_status, "field 'mLlLoginStatus' and method 'onViewClicked'");
        target.mLlLoginStatus = finder.castView(view, R.id.ll_login_status, "field 'mLlLoginStatus'");
        // The debouncing listener drops a tap that arrives while an earlier debounced click is
        // still being handled, so a double tap opens only one screen. p0 is the tapped view, and
        // onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_post, "field 'mRlMyPost' and method 'onViewClicked'");
        target.mRlMyPost = finder.castView(view, R.id.rl_my_post, "field 'mRlMyPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_note, "field 'mRlNote' and method 'onViewClicked'");
        target.mRlNote = finder.castView(view, R.id.rl_note, "field 'mRlNote'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'onViewClicked'");
        target.mRlFeedBack = finder.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
        target.mRlAbout = finder.castView(view, R.id.rl_about, "field 'mRlAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clean_cache, "field 'mRlCleanCache' and method 'onViewClicked'");
        target.mRlCleanCache = finder.castView(view, R.id.rl_clean_cache, "field 'mRlCleanCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_update_app, "field 'mRlUpdateApp' and method 'onViewClicked'");
        target.mRlUpdateApp = finder.castView(view, R.id.rl_update_app, "field 'mRlUpdateApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cache gets no listener; it only shows the cache size text that the fragment writes.
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
        target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
        view = finder.findRequiredView(source, R.id.ic_push, "field 'mItvPush' and method 'onViewClicked'");
        target.mItvPush = finder.castView(view, R.id.ic_push, "field 'mItvPush'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The push row gets no listener, so within the push setting only the ic_push view reacts
        // to taps.
        view = finder.findRequiredView(source, R.id.rl_push_open, "field 'mRlPushOpen'");
        target.mRlPushOpen = finder.castView(view, R.id.rl_push_open, "field 'mRlPushOpen'");
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
        target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the tenth and last click route. A new clickable id needs a block like this, an
        // entry in the fragment's @OnClick list and a case in onViewClicked, or its taps do
        // nothing.
        view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
        target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners stay on the views, each still holding
     * target, until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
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
        target.rlChat = null;
    }
}
