/*
 * Connects PostDetailActivity's annotated fields to the views of its layout for ButterKnife. bind
 * looks up each view by id in source, casts it into the matching field of target, and gives the
 * return and comment views click listeners that forward to onViewClicked(View). unbind clears the
 * same five fields. bind needs the layout to be set already, because every lookup is a required
 * one.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class PostDetailActivity$$ViewBinder<T extends PostDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
    // The listener goes on view before view is reused for the next lookup. A debouncing listener
    // drops rapid repeat clicks, so a double tap cannot finish the screen twice or send two
    // comments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_comment, "field 'mTvNoComment'");
    target.mTvNoComment = finder.castView(view, R.id.tv_no_comment, "field 'mTvNoComment'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field bind filled, so the activity keeps no views after unbinding; any
    // field added to bind needs a line here too.
    target.mTvReturn = null;
    target.mRvContent = null;
    target.mEtComment = null;
    target.mTvComment = null;
    target.mTvNoComment = null;
  }
}
