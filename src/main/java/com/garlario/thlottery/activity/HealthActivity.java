/*
 * Shows a tabbed screen where each tab is a HealthItem2Fragment built from two parallel string
 * arrays, one of titles and one of ids. onCreate inflates the layout and then initView builds the
 * fragments, tabs and pager adapter. The return view closes the activity.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.fragment.HealthItem2Fragment;
import com.garlario.thlottery.widget.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthActivity extends BaseActivity {

    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tab_layout2)
    TabLayout tabLayout2;
    @Bind(R.id.view_pager2)
    ViewPager viewPager2;

    /**
     * Fragment集合
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        // The @Bind fields must already be set when initView runs, so it has to come after
        // setContentView.
        initView();
    }

    private void initView() {
        // Titles and ids are matched by index. The loop runs over the titles, so the id array must
        // be at least as long or get(i) throws; for example, five titles with four ids fails at i
        // = 4.
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.health_title));
        List<String> tabIds = Arrays.asList(getResources().getStringArray(R.array.health_id));

        for (int i = 0; i < tabTitles.size(); i++) {
            HealthItem2Fragment docHealthItemFragment = new HealthItem2Fragment(tabIds.get(i));
            mFragments.add(docHealthItemFragment);
            tabLayout2.addTab(tabLayout2.newTab().setText(tabTitles.get(i)));
        }
        viewPager2.setAdapter(new TabFragAdapter(getSupportFragmentManager(), mFragments, tabTitles));
        // Keeps up to four pages on each side of the current one alive instead of destroying them
        // when they scroll away.
        viewPager2.setOffscreenPageLimit(4);
        tabLayout2.setupWithViewPager(viewPager2);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
