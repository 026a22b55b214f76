/*
 * Binds the views of a four-tab main screen into a Main17Activity's fields and sends clicks on
 * each of the four tab containers to its onViewClicked. unbind clears the same thirteen fields.
 * For each id, findRequiredView looks the view up in source and castView converts it to the
 * field's type. The quoted string describes the field or method, and ButterKnife puts it in the
 * error it throws when a required view is absent.
 */
package com.garlario.thlottery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.NoScrollViewPager;

public class Main17Activity$$ViewBinder<T extends Main17Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, so each cast and listener must follow its own lookup
   * before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = (NoScrollViewPager) finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = (View) finder.findRequiredView(source, R.id.if_tab1, "field 'ifTab1'");
    target.ifTab1 = (IconTextView) finder.castView(view, R.id.if_tab1, "field 'ifTab1'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = (TextView) finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // The ll_tab containers are both stored in a field and given a click handler, so the
    // description names the method too and an error points at both.
    view = (View) finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = (LinearLayout) finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // All four containers call the same method; the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.if_tab2, "field 'ifTab2'");
    target.ifTab2 = (IconTextView) finder.castView(view, R.id.if_tab2, "field 'ifTab2'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = (TextView) finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = (LinearLayout) finder.castView(view, R.id.ll_tab2, "field 'llTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.if_tab3, "field 'ifTab3'");
    target.ifTab3 = (IconTextView) finder.castView(view, R.id.if_tab3, "field 'ifTab3'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = (TextView) finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = (LinearLayout) finder.castView(view, R.id.ll_tab3, "field 'llTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.if_tab4, "field 'ifTab4'");
    target.ifTab4 = (IconTextView) finder.castView(view, R.id.if_tab4, "field 'ifTab4'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4'");
    target.tvTab4 = (TextView) finder.castView(view, R.id.tv_tab4, "field 'tvTab4'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onViewClicked'");
    target.llTab4 = (LinearLayout) finder.castView(view, R.id.ll_tab4, "field 'llTab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.vpContent = null;
    target.ifTab1 = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.ifTab2 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.ifTab3 = null;
    target.tvTab3 = null;
    target.llTab3 = null;
    target.ifTab4 = null;
    target.tvTab4 = null;
    target.llTab4 = null;
  }
}
