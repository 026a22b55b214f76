/*
 * Connects TrickFragment's RecyclerView field to the view with id rv_content when ButterKnife
 * binds, throwing if that view is absent, and clears the field on unbind.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class TrickFragment$$ViewBinder<T extends TrickFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
  }

  @Override public void unbind(T target) {
    target.mRvContent = null;
  }
}
