/*
 * Links the course video screen's five views to the activity's fields by resource id and clears
 * those fields again on unbind. bind must run before the activity touches any of these fields.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jzvd.JZVideoPlayerStandard;

import com.garlario.thlottery.R;

public class CourseVideoDetailActivity$$ViewBinder<T extends CourseVideoDetailActivity> implements ViewBinder<T> {
  /**
   * Each view is searched for in source, then cast to its field's type. The quoted text names the
   * field in the failure message raised when the id is absent or the view has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_other, "field 'tvUserOther'");
    target.tvUserOther = finder.castView(view, R.id.tv_user_other, "field 'tvUserOther'");
  }

  /**
   * Nulling the fields stops the activity from holding views it no longer owns after unbinding.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.rvContent = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserOther = null;
  }
}
