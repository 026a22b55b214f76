/*
 * Binds two tab text views and two RecyclerViews into ScoreFragment's fields, and sends clicks on
 * either tab to onViewClicked. unbind nulls all four fields.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class ScoreFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.ScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // Both tabs share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are only assigned and get no listeners.
    view = finder.findRequiredView(source, R.id.rv_content1, "field 'rvContent1'");
    target.rvContent1 = finder.castView(view, R.id.rv_content1, "field 'rvContent1'");
    view = finder.findRequiredView(source, R.id.rv_content2, "field 'rvContent2'");
    target.rvContent2 = finder.castView(view, R.id.rv_content2, "field 'rvContent2'");
  }

  @Override
  public void unbind(T target) {
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.rvContent1 = null;
    target.rvContent2 = null;
  }
}
