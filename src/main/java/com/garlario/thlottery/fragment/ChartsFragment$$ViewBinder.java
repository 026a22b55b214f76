/*
 * Binding finds the required rv_content view in the source and stores it, cast to the field's
 * type, in the fragment's rvContent field; unbinding sets that field back to null.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class ChartsFragment$$ViewBinder<T extends ChartsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.rvContent = null;
  }
}
