/*
 * Connects SettingActivity's nine view fields to its layout and sends clicks on seven of them to
 * onViewClicked. bind finds each view by id, casts it to the field's type and assigns it. A view
 * that is also a click target is looked up once into the reused local view, and it gets a
 * DebouncingOnClickListener that forwards the clicked view. unbind nulls all nine fields but
 * leaves the listeners on the views.
 */
package com.garlario.thlottery.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description names both the field and the method, so the error for a missing view
        // reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
        target.mTvReturn = (IconTextView) finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
        // Each listener forwards the clicked view itself. onViewClicked tells the seven targets
        // apart by id, so a clickable id here only has an effect if it is also a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A display-only view is bound without a listener.
        target.mTvCache = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'"), R.id.tv_cache, "field 'mTvCache'");
        // Reassigning the local does not affect the listener already set on the return view.
        view = (View) finder.findRequiredView(source, R.id.rl_cache, "field 'mRlCache' and method 'onViewClicked'");
        target.mRlCache = (RelativeLayout) finder.castView(view, R.id.rl_cache, "field 'mRlCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_update, "field 'mRlUpdate' and method 'onViewClicked'");
        target.mRlUpdate = (RelativeLayout) finder.castView(view, R.id.rl_update, "field 'mRlUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mIcPush only shows the push state as text and color; the toggle is driven by clicks on
        // the rl_push row.
        target.mIcPush = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.ic_push, "field 'mIcPush'"), R.id.ic_push, "field 'mIcPush'");
        view = (View) finder.findRequiredView(source, R.id.rl_push, "field 'mRlPush' and method 'onViewClicked'");
        target.mRlPush = (RelativeLayout) finder.castView(view, R.id.rl_push, "field 'mRlPush'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
        target.mRlAbout = (RelativeLayout) finder.castView(view, R.id.rl_about, "field 'mRlAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'onViewClicked'");
        target.mRlFeedBack = (RelativeLayout) finder.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
        target.mTvLogout = (TextView) finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind, reading any of these fields on the target yields null.
        target.mTvReturn = null;
        target.mTvCache = null;
        target.mRlCache = null;
        target.mRlUpdate = null;
        target.mIcPush = null;
        target.mRlPush = null;
        target.mRlAbout = null;
        target.mRlFeedBack = null;
        target.mTvLogout = null;
    }
}
