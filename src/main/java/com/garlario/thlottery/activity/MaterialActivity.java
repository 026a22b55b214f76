/*
 * Shows a tabbed pager of material pages, one MaterialItemFragment for each entry of a title
 * string-array. Each fragment is built with the id at the same index of a parallel id array. The
 * fragments and titles are handed to a TabFragAdapter on the pager, and the tab strip is tied to
 * the pager. The back button finishes the activity.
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
import com.garlario.thlottery.fragment.MaterialItemFragment;
import com.garlario.thlottery.widget.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the pages in tab order; initView fills it once per activity instance.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_material);
        initView();
    }


    private void initView() {
        // The two arrays are read as pairs by index. The id array needs at least as many entries
        // as the title array, or ids.get throws.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.material_show_title));
        List<String> ids = Arrays.asList(getResources().getStringArray(R.array.material_show_ids));

        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(new MaterialItemFragment(ids.get(i)));
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        TabFragAdapter fragAdapter = new TabFragAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(fragAdapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying and
        // recreating them on swipe.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
