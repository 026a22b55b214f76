/*
 * Connects ScoreDetailBasketballActivity's view fields to the views in its layout, and later
 * clears them. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it on the target. The back button's view also gets a click listener that calls
 * onViewClicked. unbind sets the same fields back to null, so the fields only hold views between a
 * bind call and the matching unbind.
 */
package com.garlario.thlottery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;

/**
 * T is bounded to the activity because the fields assigned here have no access modifier there, so
 * this binder can reach them only from the same package.
 */
public class ScoreDetailBasketballActivity$$ViewBinder<T extends ScoreDetailBasketballActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and its message uses the description
        // string, so every one of these views must exist in the layout that source holds.
        view = (View) finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = (IconTextView) finder.castView(view, R.id.tv_return, "field 'tvReturn'");
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been handled, so one tap leads to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });


        // castView checks the found view against the field's type and reports a mismatch with the
        // given description instead of a bare cast failure.
        target.tvLeagueName=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_league_name, "field 'tvLeagueName'"),R.id.tv_league_name,"field 'tvLeagueName'");
        target.tvTime=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),R.id.tv_time,"field 'tvTime'");
        target.tvScore=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"),R.id.tv_score,"field 'tvScore'");

        target.tvScoreSmall=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score_small, "field 'tvScoreSmall'"),R.id.tv_score_small,"field 'tvScoreSmall'");

        target.ivGroup1=(RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group1, "field 'ivGroup1'"),R.id.iv_group1,"field 'ivGroup1'");
        target.tvGroup1Name=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group1_name, "field 'tvGroup1Name'"),R.id.tv_group1_name,"field 'tvGroup1Name'");
        target.tvHomeRank=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_rank, "field 'tvHomeRank'"),R.id.tv_home_rank,"field 'tvHomeRank'");
        target.ivGroup2=(RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group2, "field 'ivGroup2'"),R.id.iv_group2,"field 'ivGroup2'");
        target.tvGroup2Name=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group2_name, "field 'tvGroup2Name'"),R.id.tv_group2_name,"field 'tvGroup2Name'");
        target.tvGuestRank=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guest_rank, "field 'tvGuestRank'"),R.id.tv_guest_rank,"field 'tvGuestRank'");

        // The four tables start empty here; setAnalyzeUI and setPanUI give them data later.
        target.tableHomeRecord=(SmartTable) finder.castView((View) finder.findRequiredView(source, R.id.table_home_record, "field 'tableHomeRecord'"),R.id.table_home_record,"field 'tableHomeRecord'");
        target.tableGuestRecord=(SmartTable) finder.castView((View) finder.findRequiredView(source, R.id.table_guest_record, "field 'tableGuestRecord'"),R.id.table_guest_record,"field 'tableGuestRecord'");
        target.tableHomePan=(SmartTable) finder.castView((View) finder.findRequiredView(source, R.id.table_home_pan, "field 'tableHomePan'"),R.id.table_home_pan,"field 'tableHomePan'");

        target.tableGuestPan=(SmartTable) finder.castView((View) finder.findRequiredView(source, R.id.table_guest_pan, "field 'tableGuestPan'"),R.id.table_guest_pan,"field 'tableGuestPan'");

        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.llEmplyData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_emply_data, "field 'llEmplyData'"), R.id.ll_emply_data, "field 'llEmplyData'");

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the view, and the
        // activity must not use these fields after this call.
        target.tvReturn = null;
        target.tvLeagueName=null;
        target.tvTime=null;
        target.tvScore=null;
        target.tvScoreSmall=null;
        target.ivGroup1=null;
        target.tvGroup1Name=null;
        target.tvHomeRank=null;
        target.ivGroup2=null;
        target.tvGroup2Name=null;
        target.tvGuestRank=null;
        target.tableHomeRecord=null;
        target.tableGuestRecord=null;
        target.tableHomePan=null;
        target.tableGuestPan=null;

        target.llContent = null;
        target.llEmplyData = null;
    }
}
