/*
 * Binds HomeChFragment's banner, three entry rows, the more-videos label and the course grid. It
 * routes clicks on the four clickable views to onViewClicked, while banner and rvContent get no
 * listener. unbind clears all six fields but leaves the listeners on the views.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class HomeChFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.HomeChFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here with the quoted field name, so the layout must hold every view
    // bound below.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = finder.castView(view, R.id.ll_other, "field 'llOther'");
    // Each listener passes the clicked view itself, and onViewClicked tells the views apart by id.
    // The debounce drops a repeat click that comes before the first one is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_article, "field 'llArticle' and method 'onViewClicked'");
    target.llArticle = finder.castView(view, R.id.ll_article, "field 'llArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qa, "field 'llQa' and method 'onViewClicked'");
    target.llQa = finder.castView(view, R.id.ll_qa, "field 'llQa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_video, "field 'tvMoreVideo' and method 'onViewClicked'");
    target.tvMoreVideo = finder.castView(view, R.id.tv_more_video, "field 'tvMoreVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.llOther = null;
    target.llArticle = null;
    target.llQa = null;
    target.tvMoreVideo = null;
    target.rvContent = null;
  }
}
