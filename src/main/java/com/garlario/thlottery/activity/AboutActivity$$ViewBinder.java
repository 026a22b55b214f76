/*
 * Connects an AboutActivity's layout to its fields: bind looks up the return view by id, stores it
 * in tvReturn and routes its clicks to onViewClicked, and unbind clears the field again.
 */
package com.garlario.thlottery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap does not run onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvReturn = null;
    }
}
