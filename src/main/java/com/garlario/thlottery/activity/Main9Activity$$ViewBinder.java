/*
 * Connects a Main9Activity to its layout: bind looks up sixteen views by resource id in the
 * source, casts each into the matching target field, and gives the five tab containers click
 * listeners that all call target.onViewClicked. unbind clears the same sixteen fields. Every
 * lookup is required, so the layout must already be set and must hold all sixteen ids with the
 * expected view types before bind runs.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Main9Activity$$ViewBinder<T extends Main9Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.if_tab1, "field 'ifTab1'");
    target.ifTab1 = finder.castView(view, R.id.if_tab1, "field 'ifTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // Tab containers are both stored in a field and wired for clicks, so the description names the
    // field and the click method together.
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // handled, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab2, "field 'ifTab2'");
    target.ifTab2 = finder.castView(view, R.id.if_tab2, "field 'ifTab2'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = finder.castView(view, R.id.ll_tab2, "field 'llTab2'");
    // Same listener shape as tab 1; all five route to one method, which tells tabs apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab3, "field 'ifTab3'");
    target.ifTab3 = finder.castView(view, R.id.if_tab3, "field 'ifTab3'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = finder.castView(view, R.id.ll_tab3, "field 'llTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab4, "field 'ifTab4'");
    target.ifTab4 = finder.castView(view, R.id.if_tab4, "field 'ifTab4'");
    view = finder.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4'");
    target.tvTab4 = finder.castView(view, R.id.tv_tab4, "field 'tvTab4'");
    view = finder.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onViewClicked'");
    target.llTab4 = finder.castView(view, R.id.ll_tab4, "field 'llTab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab5, "field 'ifTab5'");
    target.ifTab5 = finder.castView(view, R.id.if_tab5, "field 'ifTab5'");
    view = finder.findRequiredView(source, R.id.tv_tab5, "field 'tvTab5'");
    target.tvTab5 = finder.castView(view, R.id.tv_tab5, "field 'tvTab5'");
    view = finder.findRequiredView(source, R.id.ll_tab5, "field 'llTab5' and method 'onViewClicked'");
    target.llTab5 = finder.castView(view, R.id.ll_tab5, "field 'llTab5'");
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
    // Nulls exactly the fields bind set, in the same order; the click listeners placed on the
    // views are not removed here.
    target.vpContent = null;
    target.ifTab1 = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.ifTab2 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.ifTab3 = null;
    target.tvTab3 = null;
    target.llTab3 = null;
    target.ifTab4 = null;
    target.tvTab4 = null;
    target.llTab4 = null;
    target.ifTab5 = null;
    target.tvTab5 = null;
    target.llTab5 = null;
  }
}
