/*
 * Wires ChartsActivity's list and return icon: bind looks up the RecyclerView and the icon by id
 * and assigns them, attaching a debounced click handler to the icon that calls onViewClicked, and
 * unbind nulls both fields.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class ChartsActivity$$ViewBinder<T extends ChartsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        // The description string names both the field and the method, so a missing tv_return view
        // produces an error that points at both uses.
        view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
        target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvContent = null;
        target.mTvReturn = null;
    }
}
