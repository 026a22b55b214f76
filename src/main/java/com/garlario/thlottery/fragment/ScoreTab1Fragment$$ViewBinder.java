/*
 * Binds the view with id rv_content into the target's rvContent field and fails if it is absent,
 * while unbind sets the field to null so the view is released.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class ScoreTab1Fragment$$ViewBinder<T extends com.garlario.thlottery.fragment.ScoreTab1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.rvContent = null;
  }
}
