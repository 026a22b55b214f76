/*
 * Connects Main2Activity's layout to its view fields and sends clicks on the three tab labels to
 * onViewClicked. Each view is found with findRequiredView, and the quoted description names the
 * field in the error that ButterKnife raises when the id is absent from the layout.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Main2Activity$$ViewBinder<T extends Main2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // All three tabs share one handler and pass the clicked view to it, which switches on its id.
    // The debouncing listener drops a click that arrives before an earlier click has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * This clears only the four fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
  }
}
