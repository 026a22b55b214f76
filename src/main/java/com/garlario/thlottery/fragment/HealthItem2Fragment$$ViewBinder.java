/*
 * Wires the two view fields of HealthItem2Fragment to views found by id in the layout the fragment
 * inflates, and sets both fields back to null on unbind. findRequiredView fails when an id is
 * absent, so binding stops if the layout lacks either view.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class HealthItem2Fragment$$ViewBinder<T extends HealthItem2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rvContent = null;
        target.refreshLayout = null;
    }
}
