/*
 * Copies seven views from the inflated layout into Main10Activity's bound fields when bind runs,
 * and clears those same fields in unbind so the activity stops holding views it no longer shows.
 * Each lookup uses findRequiredView, so a layout without one of these ids fails during bind, and
 * the error names the quoted field instead of leaving it null.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class Main10Activity$$ViewBinder<T extends Main10Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_qi, "field 'tvQi'");
    target.tvQi = finder.castView(view, R.id.tv_qi, "field 'tvQi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
    target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
  }

  /**
   * Nulls exactly the seven fields that bind assigned, so the activity's view fields must not be
   * used after this call.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvQi = null;
    target.tvTime = null;
    target.llOpen = null;
  }
}
