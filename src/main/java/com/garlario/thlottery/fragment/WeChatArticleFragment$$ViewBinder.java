/*
 * Binds the WeChat article page's tab strip and pager to the tabLayout3 and viewPager3 fields of
 * WeChatArticleFragment. bind fails at once if the layout lacks either id or gives it another
 * type, and unbind clears both fields again.
 */
package com.garlario.thlottery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;

public class WeChatArticleFragment$$ViewBinder<T extends com.garlario.thlottery.fragment.WeChatArticleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout_wechat, "field 'tabLayout3'");
        target.tabLayout3 = finder.castView(view, R.id.tab_layout_wechat, "field 'tabLayout3'");
        view = finder.findRequiredView(source, R.id.view_pager_wechat, "field 'viewPager3'");
        target.viewPager3 = finder.castView(view, R.id.view_pager_wechat, "field 'viewPager3'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout3 = null;
        target.viewPager3 = null;
    }
}
