/*
 * Connects a MainActivity to its layout: bind finds thirteen views by resource id in the source,
 * casts them into the target's pager, icon, label and container fields, and attaches debounced
 * click listeners to the four tab containers, all calling target.onViewClicked. unbind nulls the
 * same thirteen fields. Every lookup is required, so the layout must contain all thirteen ids with
 * the field types before bind runs.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Tabs are bound in the order home, user, news, post; this order has no effect on which page a
    // tab opens, which is decided in onViewClicked.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.if_home, "field 'ifHome'");
    target.ifHome = finder.castView(view, R.id.if_home, "field 'ifHome'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    // A missing id or wrong view type makes the finder fail with this description, which names
    // both the field and the click method tied to the view.
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    // The debouncing listener ignores a tap that comes before the previous click has been handled,
    // so fast repeated taps switch tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_user, "field 'ifUser'");
    target.ifUser = finder.castView(view, R.id.if_user, "field 'ifUser'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_news, "field 'ifNews'");
    target.ifNews = finder.castView(view, R.id.if_news, "field 'ifNews'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = finder.castView(view, R.id.ll_news, "field 'llNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_post, "field 'ifPost'");
    target.ifPost = finder.castView(view, R.id.if_post, "field 'ifPost'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onViewClicked'");
    target.llPost = finder.castView(view, R.id.ll_post, "field 'llPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // Clears only the field references; the click listeners stay on the views.
    target.viewpager = null;
    target.ifHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ifUser = null;
    target.tvUser = null;
    target.llUser = null;
    target.ifNews = null;
    target.tvNews = null;
    target.llNews = null;
    target.ifPost = null;
    target.tvPost = null;
    target.llPost = null;
  }
}
