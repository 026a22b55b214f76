/*
 * Builds a tabbed screen of article lists: two parallel string arrays from resources supply tab
 * titles and list ids, each pair becomes one ArticleShowItemFragment and one tab, and the pager
 * adapter is shared with the tab strip so swipes and tab taps stay in sync.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.fragment.ArticleShowItemFragment;
import com.garlario.thlottery.widget.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArticleWorkActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_article_work);
        initView();
    }

    private void initView() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.article_show_title));
        List<String> ids = Arrays.asList(getResources().getStringArray(R.array.article_show_ids));
        // Ids are read by the same index as titles, so the ids array must be at least as long as
        // the titles array or get throws; page i then matches tab i.
        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(new ArticleShowItemFragment(ids.get(i)));
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        viewPager.setAdapter(new TabFragAdapter(getSupportFragmentManager(), mFragments, titles));
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
