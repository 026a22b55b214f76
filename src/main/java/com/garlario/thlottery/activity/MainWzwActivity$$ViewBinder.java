/*
 * Wires MainWzwActivity's layout views into its fields for ButterKnife. bind looks up each of
 * sixteen views by id in source, casts it to the field's declared type and stores it on target. It
 * also gives each of the five ll_tab containers a click listener that forwards to
 * target.onViewClicked. unbind clears the same sixteen fields, so it is meant to follow a bind on
 * the same target, and every id bound here must exist in whatever source is searched.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class MainWzwActivity$$ViewBinder<T extends MainWzwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent instead of
    // returning null, so one missing view stops binding there; castView reports the same field if
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.if_tab1, "field 'ifTab1'");
    target.ifTab1 = finder.castView(view, R.id.if_tab1, "field 'ifTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
    // Each tab container gets its own listener that passes the clicked view through unchanged,
    // which lets onViewClicked tell the tabs apart by id; the debouncing base drops rapid repeat
    // taps before they reach it.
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
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners attached in bind remain on
    // the views.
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
