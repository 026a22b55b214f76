/*
 * Binds HomeStudyFragment's layout views to its fields and sends clicks from five of them to its
 * onViewClicked method. bind looks up each view by id through the Finder, casts it to the field's
 * type and stores it on the target. unbind later sets the same fourteen fields back to null. bind
 * has to run before the fragment reads any bound field.
 */
package com.garlario.thlottery.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

/**
 * Generic over T so the same binder also serves any subclass of HomeStudyFragment, since every
 * field it writes is declared on that class.
 */
public class HomeStudyFragment$$ViewBinder<T extends HomeStudyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and castView fails when the view has
   * the wrong type; the quoted description names the field, and the method where one is wired, so
   * that failure points at the broken binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_tab1, "field 'icTab1'");
    target.icTab1 = finder.<IconTextView>castView(view, R.id.ic_tab1, "field 'icTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.<TextView>castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // The local view is reused for every lookup, so each setOnClickListener must stay directly
    // after its own lookup or it would attach to the wrong view.
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = finder.<LinearLayout>castView(view, R.id.ll_tab1, "field 'llTab1'");
    // DebouncingOnClickListener ignores a click that arrives right after another handled one, so a
    // fast double tap runs onViewClicked once; the clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_tab2, "field 'icTab2'");
    target.icTab2 = finder.<IconTextView>castView(view, R.id.ic_tab2, "field 'icTab2'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.<TextView>castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = finder.<LinearLayout>castView(view, R.id.ll_tab2, "field 'llTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_tab3, "field 'icTab3'");
    target.icTab3 = finder.<IconTextView>castView(view, R.id.ic_tab3, "field 'icTab3'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.<TextView>castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = finder.<LinearLayout>castView(view, R.id.ll_tab3, "field 'llTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field names differ from the ids here: rv_content1 goes into rvGod and rv_content2 into
    // rvHeart.
    view = finder.findRequiredView(source, R.id.rv_content1, "field 'rvGod'");
    target.rvGod = finder.<RecyclerView>castView(view, R.id.rv_content1, "field 'rvGod'");
    view = finder.findRequiredView(source, R.id.rv_content2, "field 'rvHeart'");
    target.rvHeart = finder.<RecyclerView>castView(view, R.id.rv_content2, "field 'rvHeart'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // The search row and the translate row use the same shared click handler as the three tabs.
    view = finder.findRequiredView(source, R.id.rl_to_search, "field 'rlToSearch' and method 'onViewClicked'");
    target.rlToSearch = finder.<RelativeLayout>castView(view, R.id.rl_to_search, "field 'rlToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_translate, "field 'llTabTranslate' and method 'onViewClicked'");
    target.llTabTranslate = finder.<LinearLayout>castView(view, R.id.ll_tab_translate, "field 'llTabTranslate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears exactly the fourteen fields that bind assigned, so the target stops referencing these
   * views; the click listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.icTab1 = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.icTab2 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.icTab3 = null;
    target.tvTab3 = null;
    target.llTab3 = null;
    target.rvGod = null;
    target.rvHeart = null;
    target.refreshLayout = null;
    target.rlToSearch = null;
    target.llTabTranslate = null;
  }
}
