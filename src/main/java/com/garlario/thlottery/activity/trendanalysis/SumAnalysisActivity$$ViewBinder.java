/*
 * Binds the sum-analysis screen's views into the activity. bind looks up the return button, title
 * and line chart by id and stores them in the activity's fields. It also sends debounced clicks on
 * the return button to onViewClicked. unbind sets the same three fields back to null.
 */
package com.garlario.thlottery.activity.trendanalysis;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class SumAnalysisActivity$$ViewBinder<T extends SumAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLineChart = finder.castView(finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'"), R.id.line_chart, "field 'mLineChart'");
  }

  @Override
  public void unbind(T target) {
    target.mTvReturn = null;
    target.mTvTitle = null;
    target.mLineChart = null;
  }
}
