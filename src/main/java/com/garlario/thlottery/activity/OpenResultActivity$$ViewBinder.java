/*
 * Wires an OpenResultActivity to its inflated layout through ButterKnife. bind finds each required
 * view by id, casts it into the matching field of the target, and gives the six clickable views a
 * debouncing listener that forwards to target.onViewClicked(View). unbind nulls the same ten
 * fields. A missing id or a view of the wrong type throws while binding, and the quoted
 * description strings only name the field or method in that error message.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class OpenResultActivity$$ViewBinder<T extends OpenResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, because the listener goes
    // on the found View rather than on the cast field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression; castView reports the field
    // name if the layout holds a different view type under this id.
    target.mTvTopbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'mTvTopbarTitle'"), R.id.tv_topbar_title, "field 'mTvTopbarTitle'");
    target.mTvOpenSerial = finder.castView(finder.findRequiredView(source, R.id.tv_open_serial, "field 'mTvOpenSerial'"), R.id.tv_open_serial, "field 'mTvOpenSerial'");
    target.mTvOpenTime = finder.castView(finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'"), R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mLlNumber = finder.castView(finder.findRequiredView(source, R.id.ll_number, "field 'mLlNumber'"), R.id.ll_number, "field 'mLlNumber'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory' and method 'onViewClicked'");
    target.mTvHistory = finder.castView(view, R.id.tv_history, "field 'mTvHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAvgAnalysis, "field 'mTvAvgAnalysis' and method 'onViewClicked'");
    target.mTvAvgAnalysis = finder.castView(view, R.id.tvAvgAnalysis, "field 'mTvAvgAnalysis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSumAnalysis, "field 'mTvSumAnalysis' and method 'onViewClicked'");
    target.mTvSumAnalysis = finder.castView(view, R.id.tvSumAnalysis, "field 'mTvSumAnalysis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNumRate, "field 'mTvNumRate' and method 'onViewClicked'");
    target.mTvNumRate = finder.castView(view, R.id.tvNumRate, "field 'mTvNumRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvParityTrend, "field 'mTvParityTrend' and method 'onViewClicked'");
    target.mTvParityTrend = finder.castView(view, R.id.tvParityTrend, "field 'mTvParityTrend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached to the views and only the activity's references are cleared, so any
    // later access to these fields in the activity gives a NullPointerException.
    target.mTvReturn = null;
    target.mTvTopbarTitle = null;
    target.mTvOpenSerial = null;
    target.mTvOpenTime = null;
    target.mLlNumber = null;
    target.mTvHistory = null;
    target.mTvAvgAnalysis = null;
    target.mTvSumAnalysis = null;
    target.mTvNumRate = null;
    target.mTvParityTrend = null;
  }
}
