/*
 * Binds OpenFragment's rvContent from the inflated layout and nulls it on unbind; a missing
 * rv_content id makes findRequiredView fail with a message naming the field.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class OpenFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.OpenFragment> implements ButterKnife.ViewBinder<T> {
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
