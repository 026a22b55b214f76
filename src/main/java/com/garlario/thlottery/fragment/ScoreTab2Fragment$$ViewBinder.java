/*
 * Binds ScoreTab2Fragment's list view: bind looks up the required RecyclerView in the source and
 * stores it in rvContent, and unbind sets that field back to null.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class ScoreTab2Fragment$$ViewBinder<T extends ScoreTab2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvContent = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.rvContent = null;
  }
}
