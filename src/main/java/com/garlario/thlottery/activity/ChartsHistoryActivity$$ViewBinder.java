/*
 * Connects ChartsHistoryActivity's return icon, title text and list to its fields by id, gives the
 * icon a debounced click handler that calls onViewClicked, and clears all three fields on unbind.
 */
package com.garlario.thlottery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;

public class ChartsHistoryActivity$$ViewBinder<T extends ChartsHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
        target.mTvReturn = finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
        // The listener holds the final target reference, so the click reaches the same activity
        // instance that was bound.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
        target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to views that belong to the old layout.
        target.mTvReturn = null;
        target.mTvTitle = null;
        target.mRvContent = null;
    }
}
