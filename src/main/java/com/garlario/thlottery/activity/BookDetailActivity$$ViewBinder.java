/*
 * Binds the eight views of BookDetailActivity to its fields: bind looks each one up by id, casts
 * it to the field's declared type and stores it on the target, and unbind sets every one back to
 * null.
 */
package com.garlario.thlottery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Only the return icon carries a click handler; the debounced listener forwards a tap to
        // onViewClicked while ignoring rapid repeats.
        view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // castView casts to the field's declared type, so the iv_image view must be a
        // RoundImageView and the text ids must be TextViews in the layout, otherwise binding
        // fails.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'");
        target.tvPublisher = finder.castView(view, R.id.tv_publisher, "field 'tvPublisher'");
        view = finder.findRequiredView(source, R.id.tv_pages, "field 'tvPages'");
        target.tvPages = finder.castView(view, R.id.tv_pages, "field 'tvPages'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
        target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
        view = finder.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog'");
        target.tvCatalog = finder.castView(view, R.id.tv_catalog, "field 'tvCatalog'");
        view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
        target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the detached views be collected and makes any later use of
        // them fail fast with a null reference.
        target.tvReturn = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvPublisher = null;
        target.tvPages = null;
        target.tvSubtitle = null;
        target.tvCatalog = null;
        target.tvSummary = null;
    }
}
