/*
 * Connects Main4Activity's layout to its fields and routes clicks on the two tab labels and the
 * more button to one handler, onViewClicked. findRequiredView raises an error naming the quoted
 * field when an id is missing, and unbind drops the field references afterwards.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Main4Activity$$ViewBinder<T extends Main4Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is bound only as a field; the activity places its fragments inside it.
    target.flContainer = finder.castView(finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'"), R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // This listener ignores a second click that arrives before the first has been handled, which
    // stops the same action from running twice.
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
    // The more button shares the same handler, which opens the popup menu for this id.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The listeners remain on the views; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.flContainer = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvMore = null;
  }
}
