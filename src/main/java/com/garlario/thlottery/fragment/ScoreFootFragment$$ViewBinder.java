/*
 * Binds the view with id rv_content1 into the target's rvContent1 field and fails if it is
 * missing, while unbind sets the field back to null so the fragment stops holding the view.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class ScoreFootFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.ScoreFootFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_content1, "field 'rvContent1'");
    target.rvContent1 = finder.castView(view, R.id.rv_content1, "field 'rvContent1'");
  }

  @Override
  public void unbind(T target) {
    target.rvContent1 = null;
  }
}
