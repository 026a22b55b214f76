package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class HealthItemFragment$$ViewBinder<T extends HealthItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Views are found by id and cast to their field types. A missing id makes findRequiredView
        // fail with the quoted field name.
        View view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the fragment keeps no views after unbinding.
        target.rvContent = null;
        target.refreshLayout = null;
    }
}
