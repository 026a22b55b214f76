/*
 * Wires a ScoreDetailActivity's view fields to the views in its layout and clears them again. bind
 * looks up each view by its R.id in the source, casts it to the field's type and stores it on the
 * target. It also routes clicks on the return view to the activity's onViewClicked. unbind sets
 * the same fields back to null. The description string passed with each lookup is how ButterKnife
 * names the field or method in its error when a view is missing or has the wrong type.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

/**
 * The bound T extends ScoreDetailActivity, so the binder can write the activity's package-visible
 * fields directly, for the activity or any subclass.
 */
public class ScoreDetailActivity$$ViewBinder<T extends ScoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view backs both a field and a click method, so it is kept in a local and the listener
    // is attached after the cast.
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
    // Every remaining field goes through the same lookup-then-cast step. findRequiredView fails
    // instead of returning null when an id is absent, so each of these ids must exist in the
    // layout.
    target.tvLeagueName = finder.castView(finder.findRequiredView(source, R.id.tv_league_name, "field 'tvLeagueName'"), R.id.tv_league_name, "field 'tvLeagueName'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvScoreSmall = finder.castView(finder.findRequiredView(source, R.id.tv_score_small, "field 'tvScoreSmall'"), R.id.tv_score_small, "field 'tvScoreSmall'");
    target.ivGroup1 = finder.castView(finder.findRequiredView(source, R.id.iv_group1, "field 'ivGroup1'"), R.id.iv_group1, "field 'ivGroup1'");
    target.tvGroup1Name = finder.castView(finder.findRequiredView(source, R.id.tv_group1_name, "field 'tvGroup1Name'"), R.id.tv_group1_name, "field 'tvGroup1Name'");
    target.tvHomeRank = finder.castView(finder.findRequiredView(source, R.id.tv_home_rank, "field 'tvHomeRank'"), R.id.tv_home_rank, "field 'tvHomeRank'");
    target.ivGroup2 = finder.castView(finder.findRequiredView(source, R.id.iv_group2, "field 'ivGroup2'"), R.id.iv_group2, "field 'ivGroup2'");
    target.tvGroup2Name = finder.castView(finder.findRequiredView(source, R.id.tv_group2_name, "field 'tvGroup2Name'"), R.id.tv_group2_name, "field 'tvGroup2Name'");
    target.tvGuestRank = finder.castView(finder.findRequiredView(source, R.id.tv_guest_rank, "field 'tvGuestRank'"), R.id.tv_guest_rank, "field 'tvGuestRank'");
    target.tableContrast = finder.castView(finder.findRequiredView(source, R.id.table_contrast, "field 'tableContrast'"), R.id.table_contrast, "field 'tableContrast'");
    target.tableHomeRecord = finder.castView(finder.findRequiredView(source, R.id.table_home_record, "field 'tableHomeRecord'"), R.id.table_home_record, "field 'tableHomeRecord'");
    target.tableGuestRecord = finder.castView(finder.findRequiredView(source, R.id.table_guest_record, "field 'tableGuestRecord'"), R.id.table_guest_record, "field 'tableGuestRecord'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.llEmplyData = finder.castView(finder.findRequiredView(source, R.id.ll_emply_data, "field 'llEmplyData'"), R.id.ll_emply_data, "field 'llEmplyData'");
    target.rvGisDesc = finder.castView(finder.findRequiredView(source, R.id.rv_gis_desc, "field 'rvGisDesc'"), R.id.rv_gis_desc, "field 'rvGisDesc'");
    target.tvHisDes = finder.castView(finder.findRequiredView(source, R.id.tv_his_des, "field 'tvHisDes'"), R.id.tv_his_des, "field 'tvHisDes'");
  }

  /**
   * Nulls exactly the eighteen fields set in bind, so the activity stops holding references to its
   * views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvReturn = null;
    target.tvLeagueName = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvScoreSmall = null;
    target.ivGroup1 = null;
    target.tvGroup1Name = null;
    target.tvHomeRank = null;
    target.ivGroup2 = null;
    target.tvGroup2Name = null;
    target.tvGuestRank = null;
    target.tableContrast = null;
    target.tableHomeRecord = null;
    target.tableGuestRecord = null;
    target.llContent = null;
    target.llEmplyData = null;
    target.rvGisDesc = null;
    target.tvHisDes = null;
  }
}
