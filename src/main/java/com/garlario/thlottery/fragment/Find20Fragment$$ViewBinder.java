/*
 * Handles five required views: rl_open_view, rl_trick_view, rl_charts_view, rl_four_view and
 * rl_duihao. For each one, bind finds the view in the source, stores it in the matching
 * RelativeLayout field of the fragment, and attaches a click listener that passes the clicked view
 * to onViewClicked. The listeners are DebouncingOnClickListener instances, so a rapid second click
 * is ignored rather than opening a screen twice. unbind clears only the five fields, and the
 * listeners set here stay on the views.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Find20Fragment$$ViewBinder<T extends Find20Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // says what required it.
    view = finder.findRequiredView(source, R.id.rl_open_view, "field 'mRlOpenView' and method 'onViewClicked'");
    target.mRlOpenView = finder.castView(view, R.id.rl_open_view, "field 'mRlOpenView'");
    // The clicked view reaches onViewClicked as p0, and that method chooses by its id which screen
    // to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast and listener steps repeat for each row; only the id and the field
    // change.
    view = finder.findRequiredView(source, R.id.rl_trick_view, "field 'mRlTrickView' and method 'onViewClicked'");
    target.mRlTrickView = finder.castView(view, R.id.rl_trick_view, "field 'mRlTrickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_charts_view, "field 'mRlChartsView' and method 'onViewClicked'");
    target.mRlChartsView = finder.castView(view, R.id.rl_charts_view, "field 'mRlChartsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_four_view, "field 'mRlFourView' and method 'onViewClicked'");
    target.mRlFourView = finder.castView(view, R.id.rl_four_view, "field 'mRlFourView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_duihao, "field 'mRlDuiHao' and method 'onViewClicked'");
    target.mRlDuiHao = finder.castView(view, R.id.rl_duihao, "field 'mRlDuiHao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners attached in bind are not removed here; only the references held by the fragment are
   * dropped.
   */
  @Override
  public void unbind(T target) {
    target.mRlOpenView = null;
    target.mRlTrickView = null;
    target.mRlChartsView = null;
    target.mRlFourView = null;
    target.mRlDuiHao = null;
  }
}
