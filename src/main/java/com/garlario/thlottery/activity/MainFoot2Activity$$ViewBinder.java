/*
 * Fills the activity's view fields from its inflated layout, wires the four tab containers to the
 * activity's click handler, and clears the fields again when unbound. The bind method looks up
 * each id through the finder, casts the result to the field's declared type, and stores it
 * directly on the target. For the tab containers, a single lookup supplies both the field and a
 * click listener. The unbind method nulls every field that bind set, fourteen in all, so bind and
 * unbind must stay in step whenever a field is added or removed.
 */
package com.garlario.thlottery.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

/**
 * The generic bound lets this binder accept the activity or any subclass, since every field and
 * the click handler are reached through the target.
 */
public class MainFoot2Activity$$ViewBinder<T extends MainFoot2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the source view tree, ButterKnife throws,
   * and the quoted description ends up in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id is passed again to castView so that a type mismatch can report which view and field
    // were at fault.
    target.vpContent = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'vpContent'"), R.id.view_pager, "field 'vpContent'");
    target.ifTab1 = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.if_tab1, "field 'ifTab1'"), R.id.if_tab1, "field 'ifTab1'");
    target.tvTab1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'"), R.id.tv_tab1, "field 'tvTab1'");
    // The container is looked up once and kept in a local, because the same view both fills the
    // field and receives the click listener. That is why its description mentions both the field
    // and the method.
    View tab1View = (View) finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = (LinearLayout) finder.castView(tab1View, R.id.ll_tab1, "field 'llTab1'");
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view through, so
    // the activity can tell the four tabs apart by id.
    tab1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ifTab2 = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.if_tab2, "field 'ifTab2'"), R.id.if_tab2, "field 'ifTab2'");
    target.tvTab2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'"), R.id.tv_tab2, "field 'tvTab2'");
    View tab2View = (View) finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = (LinearLayout) finder.castView(tab2View, R.id.ll_tab2, "field 'llTab2'");
    tab2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ifTab3 = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.if_tab3, "field 'ifTab3'"), R.id.if_tab3, "field 'ifTab3'");
    target.tvTab3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'"), R.id.tv_tab3, "field 'tvTab3'");
    View tab3View = (View) finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = (LinearLayout) finder.castView(tab3View, R.id.ll_tab3, "field 'llTab3'");
    tab3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ifTab4 = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.if_tab4, "field 'ifTab4'"), R.id.if_tab4, "field 'ifTab4'");
    target.tvTab4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4'"), R.id.tv_tab4, "field 'tvTab4'");
    View tab4View = (View) finder.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onViewClicked'");
    target.llTab4 = (LinearLayout) finder.castView(tab4View, R.id.ll_tab4, "field 'llTab4'");
    tab4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The banner is bound last and has no listener here; its item clicks are handled by the
    // delegate set in the activity.
    target.banner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
  }

  /**
   * Only the field references are released; the listeners attached in bind are left on the views.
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
    target.banner = null;
  }
}
