package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class HoRecommentFragment$$ViewBinder<T extends HoRecommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_book, "field 'rvBook'");
        target.rvBook = finder.castView(view, R.id.rv_book, "field 'rvBook'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    }

    @Override
    public void unbind(T target) {
        // Clears the view references so the fragment holds no views after unbinding.
        target.rvBook = null;
        target.banner = null;
    }
}
