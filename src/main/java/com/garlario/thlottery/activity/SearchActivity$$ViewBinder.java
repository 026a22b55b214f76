/*
 * Connects SearchActivity's view fields to the views of its layout, and sends clicks on the return
 * and clear-input views to its onViewClicked handler. bind looks up each view by id, casts it to
 * the field's type and assigns it. unbind sets the same seven fields back to null. The quoted
 * description strings only serve to build the error message when a required view is missing or has
 * the wrong type.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.AutoLinefeedLayout;
import com.garlario.thlottery.widget.IconTextView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.rlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        // One lookup serves both the tvReturn field and the click listener, so the view is kept in
        // a local and reused. The local is reassigned for tv_clean_input below.
        View view = (View) finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = (TextView) finder.castView(view, R.id.tv_return, "field 'tvReturn'");
        // DebouncingOnClickListener drops a rapid repeat click, so one tap reaches onViewClicked
        // once. The id of p0 then decides what onViewClicked does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_clean_input, "field 'tvCleanInput' and method 'onViewClicked'");
        target.tvCleanInput = (IconTextView) finder.castView(view, R.id.tv_clean_input, "field 'tvCleanInput'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hotKeyLayout = (AutoLinefeedLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_hot_key, "field 'hotKeyLayout'"), R.id.layout_hot_key, "field 'hotKeyLayout'");
        target.llHotKey = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hot_key, "field 'llHotKey'"), R.id.ll_hot_key, "field 'llHotKey'");
        target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.etSearch = null;
        target.rlSearch = null;
        target.tvReturn = null;
        target.tvCleanInput = null;
        target.hotKeyLayout = null;
        target.llHotKey = null;
        target.rvContent = null;
    }
}
