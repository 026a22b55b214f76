/*
 * Puts the fragment's layout views into its fields and sends clicks to it. bind looks up each
 * required view by id and casts it into the matching field. For the two module rows, bind also
 * adds a debounced listener that forwards the click to onViewClicked. unbind clears the same four
 * fields, so the fragment keeps no view references after teardown.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;

public class HomeWzw2Fragment$$ViewBinder<T extends HomeWzw2Fragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when source lacks the id, so all four ids must be in the inflated
   * layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv_tag, "field 'rvTag'");
    target.rvTag = finder.castView(view, R.id.rv_tag, "field 'rvTag'");
    view = finder.findRequiredView(source, R.id.ll_model_english, "field 'llModelEnglish' and method 'onViewClicked'");
    target.llModelEnglish = finder.castView(view, R.id.ll_model_english, "field 'llModelEnglish'");
    // The debouncing base class filters out rapid repeat taps before doClick passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model_dongman, "field 'llModelDongman' and method 'onViewClicked'");
    target.llModelDongman = finder.castView(view, R.id.ll_model_dongman, "field 'llModelDongman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.rvTag = null;
    target.llModelEnglish = null;
    target.llModelDongman = null;
  }
}
