/*
 * Binds MainGodTempActivity: rv_content goes into a field, while iv_left and iv_right are looked
 * up only to forward their debounced clicks to onViewClicked with the clicked view.
 */
package com.garlario.thlottery.activity.god;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class MainGodTempActivity$$ViewBinder<T extends MainGodTempActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // The quoted text names the method rather than a field, since iv_left is used only for its
    // click.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The two image views were never stored in fields, so rvContent is the only reference to
    // clear.
    target.rvContent = null;
  }
}
