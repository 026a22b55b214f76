/*
 * Hosts a three-page screen: three fragments sit in a view pager, and three tab rows select among
 * them. A tap on a row goes through onViewClicked to setTab, which recolors all tab icons and
 * labels and moves the pager. Back must be pressed twice within two seconds to leave the app.
 */
package com.garlario.thlottery.activity.god;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.fragment.FindGodFragment;
import com.garlario.thlottery.fragment.HomeGod1Fragment;
import com.garlario.thlottery.fragment.UserGodFragment;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainGod1Activity extends BaseActivity {

    @Bind(R.id.vp_content)
    NoScrollViewPager vpContent;
    @Bind(R.id.if_tab1)
    IconTextView ifTab1;
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.ll_tab1)
    LinearLayout llTab1;
    @Bind(R.id.if_tab2)
    IconTextView ifTab2;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.ll_tab2)
    LinearLayout llTab2;
    @Bind(R.id.if_tab3)
    IconTextView ifTab3;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.ll_tab3)
    LinearLayout llTab3;

    private HomeGod1Fragment homeGod1Fragment;
    private FindGodFragment findFragment;
    private UserGodFragment userFragment;

    /**
     * Time of the last Back press that showed the exit prompt; starting at 0 means the first press
     * always prompts.
     */
    private long mExitTime = 0;

    /**
     * Order here fixes the page index: 0 homeGod1Fragment, 1 findFragment, 2 userFragment,
     * matching the indexes setTab uses.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_god1);
        initView();
    }

    private void initView() {
        homeGod1Fragment = HomeGod1Fragment.newInstance();
        findFragment = FindGodFragment.newInstance();
        userFragment = UserGodFragment.newInstance();

        mFragments.add(homeGod1Fragment);
        mFragments.add(findFragment);
        mFragments.add(userFragment);
        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        // A limit of 3 covers the farthest distance between any two of the three pages, so once a
        // fragment's view is created it is not torn down when switching tabs.
        vpContent.setOffscreenPageLimit(3);
        // setTab(0) also paints the first tab as selected; the pager is already on page 0, so its
        // setCurrentItem call does not move anything.
        setTab(0);
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                setTab(0);
                break;
            case R.id.ll_tab2:
                setTab(1);
                break;
            case R.id.ll_tab3:
                setTab(2);
                break;
        }
    }

    /**
     * All six views are reset to the normal color before one tab is painted, so exactly one tab is
     * highlighted afterwards. Any position other than 0 or 1 highlights the third tab.
     */
    private void setTab(int position) {
        ifTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        if (position == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (position == 1) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else {
            ifTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }
        vpContent.setCurrentItem(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms against mExitTime 0 gives 10000 > 2000, so the prompt
            // shows and mExitTime becomes 10000. A press at 11500 gives 1500, which is not over
            // 2000, so App.exit() runs.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
