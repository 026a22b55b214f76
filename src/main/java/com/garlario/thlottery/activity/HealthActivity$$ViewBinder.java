/*
 * Binds HealthActivity's annotated view fields once its layout is inflated, and clears them again
 * on unbind. bind looks up each view by id in source, casts it into the matching field on the
 * target, and sends taps on the return view to onViewClicked. unbind nulls the same four fields so
 * the target stops holding the views.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class HealthActivity$$ViewBinder<T extends HealthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so every listed view must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tab_layout2, "field 'tabLayout2'");
    target.tabLayout2 = finder.castView(view, R.id.tab_layout2, "field 'tabLayout2'");
    view = finder.findRequiredView(source, R.id.view_pager2, "field 'viewPager2'");
    target.viewPager2 = finder.castView(view, R.id.view_pager2, "field 'viewPager2'");
  }

  @Override
  public void unbind(T target) {
    target.tvReturn = null;
    target.tvTitle = null;
    target.tabLayout2 = null;
    target.viewPager2 = null;
  }
}
