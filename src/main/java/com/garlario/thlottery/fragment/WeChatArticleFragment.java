/*
 * Builds a tabbed pager of article lists. It creates one WeChatArticleItemFragment per entry of
 * the wechat_article string array, shows them in a ViewPager through TabFragAdapter and links that
 * pager to a TabLayout.
 */
package com.garlario.thlottery.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeChatArticleFragment extends BaseFragment {

    public static WeChatArticleFragment newInstance() {
        return new WeChatArticleFragment();
    }

    @Bind(R.id.tab_layout_wechat)
    TabLayout tabLayout3;
    @Bind(R.id.view_pager_wechat)
    ViewPager viewPager3;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_wechat_article, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.wechat_article));
        // Both lists come from the same array, so each child fragment receives its own tab title
        // as its id.
        List<String> ids = Arrays.asList(getResources().getStringArray(R.array.wechat_article));
        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(new WeChatArticleItemFragment(ids.get(i)));
            tabLayout3.addTab(tabLayout3.newTab().setText(titles.get(i)));

        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager3.setAdapter(new TabFragAdapter(getChildFragmentManager(), mFragments, titles));
        // Keeps up to eight pages on each side of the current one alive, so moving between these
        // tabs does not rebuild their fragments.
        viewPager3.setOffscreenPageLimit(8);
        // Linked after the adapter is set, so the strip takes its tabs from the pager's pages and
        // titles.
        tabLayout3.setupWithViewPager(viewPager3);
    }


}
