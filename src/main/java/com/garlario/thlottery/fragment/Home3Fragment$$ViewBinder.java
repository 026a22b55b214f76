/*
 * Binds the view with id rv_content in the inflated layout to Home3Fragment.rvContent. The view is
 * required, so binding fails if the layout lacks it, and unbind clears the field again.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class Home3Fragment$$ViewBinder<T extends Home3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
  }

  @Override public void unbind(T target) {
    target.rvContent = null;
  }
}
