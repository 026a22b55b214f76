/*
 * Binds the fragment's views by resource id and wires click handling. Each of the nine view fields
 * is looked up and cast to its field type in turn, and each of the three model panels gets its own
 * listener that forwards to the fragment's onViewClicked. unbind clears the same nine fields.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Home8Fragment$$ViewBinder<T extends Home8Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so a layout change that drops a view shows up at bind time, not later as a null
    // field.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_qi, "field 'tvQi'");
    target.tvQi = finder.castView(view, R.id.tv_qi, "field 'tvQi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
    target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
    // The description names both the field and the method, because this one view also receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.ll_model_1, "field 'llModel1' and method 'onViewClicked'");
    target.llModel1 = finder.castView(view, R.id.ll_model_1, "field 'llModel1'");
    // DebouncingOnClickListener drops rapid repeat clicks. All three panels call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model_2, "field 'llModel2' and method 'onViewClicked'");
    target.llModel2 = finder.castView(view, R.id.ll_model_2, "field 'llModel2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model_3, "field 'llModel3' and method 'onViewClicked'");
    target.llModel3 = finder.castView(view, R.id.ll_model_3, "field 'llModel3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its references to the views. The click listeners
   * are not removed here and stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rvContent = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvQi = null;
    target.tvTime = null;
    target.llOpen = null;
    target.llModel1 = null;
    target.llModel2 = null;
    target.llModel3 = null;
  }
}
