/*
 * Binds the circular menu and the banner of a Home2Fragment layout to its fields, failing if
 * either id is missing. unbind clears both fields.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
        target.menuLayout = finder.castView(view, R.id.menu_layout, "field 'menuLayout'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    }

    @Override
    public void unbind(T target) {
        target.menuLayout = null;
        target.banner = null;
    }
}
