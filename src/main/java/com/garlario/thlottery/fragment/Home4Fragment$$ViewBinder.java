/*
 * Binds menu_layout as a CircleMenuLayout and rv_content as a RecyclerView onto Home4Fragment's
 * fields. Both views are required, so a layout without either id fails at bind time.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.CircleMenuLayout;

public class Home4Fragment$$ViewBinder<T extends Home4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.menuLayout = (CircleMenuLayout) finder.castView((View) finder.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'"), R.id.menu_layout, "field 'menuLayout'");
    target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
  }

  @Override public void unbind(T target) {
    // Both references are nulled together, so the fragment keeps no views after unbind.
    target.menuLayout = null;
    target.rvContent = null;
  }
}
