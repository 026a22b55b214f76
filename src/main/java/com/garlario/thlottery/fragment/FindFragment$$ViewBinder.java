/*
 * Handles the same five required row ids that FindFragment uses. For each row, bind finds the view
 * in the source, casts it into the matching RelativeLayout field, and sets a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked. Because of the
 * debouncing, a quick repeat tap does not start a second activity. unbind nulls the five fields
 * and leaves the listeners attached to the views.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and the click method, so a missing view produces an
    // error that names what needed it.
    view = finder.findRequiredView(source, R.id.rl_open_view, "field 'mRlOpenView' and method 'onViewClicked'");
    target.mRlOpenView = finder.castView(view, R.id.rl_open_view, "field 'mRlOpenView'");
    // onViewClicked receives p0 and switches on its id, so every row shares one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows follow the same find, cast and listener pattern; only the id and the
    // target field differ.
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
   * Clears the fragment's view references only; the click listeners set during bind remain on the
   * views.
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
