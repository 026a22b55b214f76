/*
 * Links four views of the feedback screen to the activity's fields by id. Both clickable views,
 * return and submit, call the same onViewClicked with the tapped view, so the activity tells them
 * apart by id. Each click goes through a debouncing listener that drops repeat taps arriving
 * before the previous one is handled. unbind clears all four fields.
 */
package com.garlario.thlottery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
    // The tapped view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The top bar and text field are bound without listeners; only the return and submit views
    // react to taps.
    view = finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'");
    target.mRlTopbar = finder.castView(view, R.id.rl_topbar, "field 'mRlTopbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'mTvFeedBack' and method 'onViewClicked'");
    target.mTvFeedBack = finder.castView(view, R.id.tv_feed_back, "field 'mTvFeedBack'");
    // Same handler as the return button; only the view id differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer references the views.
   */
  @Override public void unbind(T target) {
    target.mTvReturn = null;
    target.mRlTopbar = null;
    target.mEtContent = null;
    target.mTvFeedBack = null;
  }
}
