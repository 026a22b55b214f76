/*
 * Connects the fragment's layout to its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. For the clickable containers
 * it also installs a listener that forwards the click to the target's single onViewClicked method,
 * which tells the views apart by id. unbind clears the same fields, so the target holds no views
 * once the layout is gone.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class HomeXsFragment$$ViewBinder<T extends HomeXsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view only needs to live long enough to be
    // cast, stored and, for clickable ones, given a listener.
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description goes
    // into that error message, so a missing view fails at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.ic_tab1, "field 'icTab1'");
    target.icTab1 = finder.castView(view, R.id.ic_tab1, "field 'icTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // This description names both the field and the method, because this view is used twice: it is
    // stored and it gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, so a quick double tap does not, for example, open the same dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_tab2, "field 'icTab2'");
    target.icTab2 = finder.castView(view, R.id.ic_tab2, "field 'icTab2'");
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
    // The layout ids and field names differ here: rv_content1 fills rvGod, which the fragment uses
    // as the book grid, and rv_content2 fills rvHeart, the English list.
    view = finder.findRequiredView(source, R.id.rv_content1, "field 'rvGod'");
    target.rvGod = finder.castView(view, R.id.rv_content1, "field 'rvGod'");
    view = finder.findRequiredView(source, R.id.rv_content2, "field 'rvHeart'");
    target.rvHeart = finder.castView(view, R.id.rv_content2, "field 'rvHeart'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_to_search, "field 'rlToSearch' and method 'onViewClicked'");
    target.rlToSearch = finder.castView(view, R.id.rl_to_search, "field 'rlToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_translate, "field 'llTabTranslate' and method 'onViewClicked'");
    target.llTabTranslate = finder.castView(view, R.id.ll_tab_translate, "field 'llTabTranslate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model_english, "field 'llModelEnglish' and method 'onViewClicked'");
    target.llModelEnglish = finder.castView(view, R.id.ll_model_english, "field 'llModelEnglish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model_book, "field 'llModelBook' and method 'onViewClicked'");
    target.llModelBook = finder.castView(view, R.id.ll_model_book, "field 'llModelBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field that bind set. Listeners stay on the views, but those views are dropped
   * together with the layout.
   */
  @Override
  public void unbind(T target) {
    target.icTab1 = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.icTab2 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.rvGod = null;
    target.rvHeart = null;
    target.refreshLayout = null;
    target.rlToSearch = null;
    target.llTabTranslate = null;
    target.llModelEnglish = null;
    target.llModelBook = null;
  }
}
