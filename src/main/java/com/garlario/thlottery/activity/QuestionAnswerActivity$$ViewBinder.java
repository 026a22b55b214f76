/*
 * Connects QuestionAnswerActivity's return button, list and pull-to-refresh layout to their views
 * by id for ButterKnife. A click on the return button goes to the no-argument onViewClicked, and
 * unbind clears all three fields.
 */
package com.garlario.thlottery.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class QuestionAnswerActivity$$ViewBinder<T extends QuestionAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    // A debouncing listener drops rapid repeat clicks. It calls onViewClicked without the view,
    // because that method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields bind set, so the activity holds no views after unbinding.
    target.tvReturn = null;
    target.rvContent = null;
    target.refreshLayout = null;
  }
}
