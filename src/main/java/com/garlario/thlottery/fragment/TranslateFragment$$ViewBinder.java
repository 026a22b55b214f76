/*
 * Binds TranslateFragment's input field, submit button and result text to etContet, tvSubmit and
 * tvContent, and wires the submit button's click to onViewClicked. unbind sets the three fields to
 * null but does not remove the click listener from the view.
 */
package com.garlario.thlottery.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class TranslateFragment$$ViewBinder<T extends TranslateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etContet = finder.castView((View) finder.findRequiredView(source, R.id.et_contet, "field 'etContet'"), R.id.et_contet, "field 'etContet'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener ignores a click that comes too soon after one it has handled, so a
    // quick double tap starts a single lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.etContet = null;
    target.tvSubmit = null;
    target.tvContent = null;
  }
}
