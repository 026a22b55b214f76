/*
 * Attaches MainGod1Activity's pager and three tab rows to its fields. For each tab it binds the
 * icon, the label and the enclosing row, and only the rows get click listeners. unbind clears all
 * ten fields so the activity no longer holds its views.
 */
package com.garlario.thlottery.activity.god;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.NoScrollViewPager;

public class MainGod1Activity$$ViewBinder<T extends MainGod1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every findRequiredView call fails with the quoted description if the id is missing, so the
    // layout has to define all ten ids.
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.if_tab1, "field 'ifTab1'");
    target.ifTab1 = finder.castView(view, R.id.if_tab1, "field 'ifTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
    // The row view itself is passed as p0, which lets onViewClicked tell the three rows apart by
    // id. Debouncing drops a second tap that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab2, "field 'ifTab2'");
    target.ifTab2 = finder.castView(view, R.id.if_tab2, "field 'ifTab2'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = finder.castView(view, R.id.ll_tab2, "field 'llTab2'");
    // Same listener shape as tab one; only the row id passed along differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab3, "field 'ifTab3'");
    target.ifTab3 = finder.castView(view, R.id.if_tab3, "field 'ifTab3'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = finder.castView(view, R.id.ll_tab3, "field 'llTab3'");
    // Third row, which onViewClicked maps to page index 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay set on the row views.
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
  }
}
