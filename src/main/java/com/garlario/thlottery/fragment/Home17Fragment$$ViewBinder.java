/*
 * Wires the views of a Home17Fragment layout into its fields and later releases them. bind finds
 * each view by id in the given source, casts it to the field's type and stores it. For the four
 * row containers it also attaches a click listener that forwards to the fragment's onViewClicked.
 * unbind nulls the same ten fields so the fragment stops holding on to the views.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlario.thlottery.R;

public class Home17Fragment$$ViewBinder<T extends Home17Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        // This view is both stored in a field and given a listener. All four row listeners call
        // one method, which tells the rows apart by view id.
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled on the main thread, so a quick double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
        target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_qi, "field 'tvQi'");
        target.tvQi = finder.castView(view, R.id.tv_qi, "field 'tvQi'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
        target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
    }

    @Override
    public void unbind(T target) {
        target.rvContent = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvQi = null;
        target.tvTime = null;
        target.llOpen = null;
    }
}
