/*
 * Connects Main8Activity's view fields and click handling to the views of an inflated layout,
 * through ButterKnife's ViewBinder contract. bind finds each required view by id, casts it to the
 * field's type and stores it on the target. For each clickable view it also installs a debouncing
 * listener that forwards to the target's single onViewClicked method. unbind later sets every one
 * of those fields back to null. So the activity's fields are usable only between the two calls.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

/**
 * The bound type is any Main8Activity or subclass, so a subclass target still gets these fields
 * and listeners assigned.
 */
public class Main8Activity$$ViewBinder<T extends Main8Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per layout. source is the root (or activity) that finder searches, and target
   * receives the views. Lookups run in a fixed sequence, so the first missing or mistyped id stops
   * binding and leaves later fields unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view just found,
    // before the variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails with an exception naming the quoted description when the id is absent
    // from source, instead of returning null.
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    // castView converts to the declared field type (NoScrollViewPager here). A view of another
    // class fails with the same description in the message.
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.if_tab1, "field 'ifTab1'");
    target.ifTab1 = finder.castView(view, R.id.if_tab1, "field 'ifTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab1, "field 'tvTab1'");
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
    // The debouncing base class swallows rapid repeat clicks and only then calls doClick, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen clickable views call this same method with themselves as v. The activity
        // tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab2, "field 'ifTab2'");
    target.ifTab2 = finder.castView(view, R.id.if_tab2, "field 'ifTab2'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = finder.castView(view, R.id.ll_tab2, "field 'llTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.if_tab3, "field 'ifTab3'");
    target.ifTab3 = finder.castView(view, R.id.if_tab3, "field 'ifTab3'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = finder.castView(view, R.id.ll_tab3, "field 'llTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ll_login_status, "field 'llLoginStatus' and method 'onViewClicked'");
    target.llLoginStatus = finder.castView(view, R.id.ll_login_status, "field 'llLoginStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The numbered icon views are bound as fields only and get no listener. Clicks land on their
    // enclosing row layouts instead.
    view = finder.findRequiredView(source, R.id.ic_2, "field 'ic2'");
    target.ic2 = finder.castView(view, R.id.ic_2, "field 'ic2'");
    view = finder.findRequiredView(source, R.id.rl_my_post, "field 'rlMyPost' and method 'onViewClicked'");
    target.rlMyPost = finder.castView(view, R.id.rl_my_post, "field 'rlMyPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_3, "field 'ic3'");
    target.ic3 = finder.castView(view, R.id.ic_3, "field 'ic3'");
    view = finder.findRequiredView(source, R.id.rl_note, "field 'rlNote' and method 'onViewClicked'");
    target.rlNote = finder.castView(view, R.id.rl_note, "field 'rlNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_4, "field 'ic4'");
    target.ic4 = finder.castView(view, R.id.ic_4, "field 'ic4'");
    view = finder.findRequiredView(source, R.id.rl_clean_cache, "field 'rlCleanCache' and method 'onViewClicked'");
    target.rlCleanCache = finder.castView(view, R.id.rl_clean_cache, "field 'rlCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_1, "field 'ic1'");
    target.ic1 = finder.castView(view, R.id.ic_1, "field 'ic1'");
    view = finder.findRequiredView(source, R.id.rl_update_app, "field 'rlUpdateApp' and method 'onViewClicked'");
    target.rlUpdateApp = finder.castView(view, R.id.rl_update_app, "field 'rlUpdateApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other menu entries, the About and Feedback icon views themselves carry the click
    // listener.
    view = finder.findRequiredView(source, R.id.ic_about, "field 'icAbout' and method 'onViewClicked'");
    target.icAbout = finder.castView(view, R.id.ic_about, "field 'icAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_feedback, "field 'icFeedback' and method 'onViewClicked'");
    target.icFeedback = finder.castView(view, R.id.ic_feedback, "field 'icFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_open_menu, "field 'tvOpenMenu' and method 'onViewClicked'");
    target.tvOpenMenu = finder.castView(view, R.id.tv_open_menu, "field 'tvOpenMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer is looked up like any other view. The activity opens and closes it through this
    // field.
    view = finder.findRequiredView(source, R.id.sm_menu, "field 'smMenu'");
    target.smMenu = finder.castView(view, R.id.sm_menu, "field 'smMenu'");
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = finder.castView(view, R.id.rl_logout, "field 'rlLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field's name does not follow the id's naming (tv_cache becomes mTvCache), so renaming
    // either side means editing both the lookup and the description.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    // Last binding. Together with the lines above, it matches the thirteen ids in the activity's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.rl_random, "field 'rlRandom' and method 'onViewClicked'");
    target.rlRandom = finder.castView(view, R.id.rl_random, "field 'rlRandom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's references to its views. Any code touching these fields after this
   * call sees null.
   */
  @Override
  public void unbind(T target) {
    // All 31 fields set by bind are cleared, in the same order they were assigned.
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
    target.ivPhoto = null;
    target.tvUserName = null;
    target.tvSign = null;
    target.llLoginStatus = null;
    target.ic2 = null;
    target.rlMyPost = null;
    target.ic3 = null;
    target.rlNote = null;
    target.ic4 = null;
    target.rlCleanCache = null;
    target.ic1 = null;
    target.rlUpdateApp = null;
    target.icAbout = null;
    target.icFeedback = null;
    target.llMenu = null;
    target.tvTitle = null;
    target.tvOpenMenu = null;
    target.smMenu = null;
    target.rlLogout = null;
    target.mTvCache = null;
    // The click listeners stay attached to the views. Only the activity's field references are
    // dropped.
    target.rlRandom = null;
  }
}
