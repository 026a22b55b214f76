/*
 * Binds the image detail screen's return button, page counter text and pager to the matching
 * fields of the activity, and sends return clicks to its onViewClicked; unbind clears the same
 * three fields.
 */
package com.garlario.thlottery.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class NineImageDetaiActivity$$ViewBinder<T extends NineImageDetaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCurrentImage = finder.castView(finder.findRequiredView(source, R.id.tv_current_image, "field 'tvCurrentImage'"), R.id.tv_current_image, "field 'tvCurrentImage'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tvReturn = null;
    target.tvCurrentImage = null;
    target.viewPager = null;
  }
}
