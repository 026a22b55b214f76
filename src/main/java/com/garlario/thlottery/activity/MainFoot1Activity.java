/*
 * Shows four fragments in a pager under a bottom bar of five tabs whose positions do not follow
 * the page indexes in order. initView fills mFragments and sets up the adapter. onViewClicked
 * turns a container's id into a page index, and setTab recolors the tabs for that index and moves
 * the pager. Back needs two presses within 2000 ms to reach App.exit().
 */
package com.garlario.thlottery.activity;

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
import com.garlario.thlottery.fragment.FootDataFragment;
import com.garlario.thlottery.fragment.FootLiveFragment;
import com.garlario.thlottery.fragment.HomeFoot1Fragment;
import com.garlario.thlottery.fragment.NewsFootFragment;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound fields are package-private so that MainFoot1Activity$$ViewBinder can assign them
 * directly.
 */
public class MainFoot1Activity extends BaseActivity {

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
    @Bind(R.id.if_tab4)
    IconTextView ifTab4;
    @Bind(R.id.tv_tab4)
    TextView tvTab4;
    @Bind(R.id.ll_tab4)
    LinearLayout llTab4;
    @Bind(R.id.if_tab5)
    IconTextView ifTab5;
    @Bind(R.id.tv_tab5)
    TextView tvTab5;
    @Bind(R.id.ll_tab5)
    LinearLayout llTab5;

    private HomeFoot1Fragment homeFragment;
    private FootLiveFragment footLiveFragment;
    private NewsFootFragment newsFragment;
    private FootDataFragment footDataFragment;
    /**
     * Insertion order in initView sets the page indexes: 0 homeFragment, 1 footDataFragment, 2
     * newsFragment, 3 footLiveFragment. This differs from the field order above, and both setTab
     * and onViewClicked depend on it.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static final int CODE_WRITE_POST = 100;
    /**
     * Holds the time of the last hint. While it is 0, the first back press always shows the hint.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_foot1);
        initView();
    }

    private void initView() {
        homeFragment = HomeFoot1Fragment.newInstance();
        footLiveFragment = FootLiveFragment.newInstance();
        // Only this page takes an argument, and the string is passed through as given.
        newsFragment = NewsFootFragment.newInstance("jc");
        footDataFragment = FootDataFragment.newInstance();
        mFragments.add(homeFragment);
        mFragments.add(footDataFragment);
        mFragments.add(newsFragment);
        mFragments.add(footLiveFragment);
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager(), mFragments);
        vpContent.setAdapter(adapter);
        vpContent.setCurrentItem(0, false);
        // With four pages, a limit of 4 keeps all three off-screen pages instantiated.
        vpContent.setOffscreenPageLimit(4);
        setTab(0);
    }

    /**
     * 选中图标
     *
     * @param index
     */
    private void setTab(int index) {

        // The icons here are IconTextView, so icon and label are both recolored through text color
        // rather than by swapping image resources. All ten views go to the normal color first, so
        // only the branch below leaves a tab highlighted.
        ifTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab4.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab5.setTextColor(UIUtil.getColor(R.color.tab_nor_color));

        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab4.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab5.setTextColor(UIUtil.getColor(R.color.tab_nor_color));

        // Index maps to tab as follows: 0 to tab1, 1 to tab5, 2 to tab4, 3 to tab2. This mirrors
        // onViewClicked; for example, a click on ll_tab5 calls setTab(1), which highlights tab5
        // and shows footDataFragment.
        if (index == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 1) {
            ifTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 2) {
            ifTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 3) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 4) {
            ifTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }
        // index is a page position in mFragments, not a tab number.
        vpContent.setCurrentItem(index);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 5,000 ms stores 5,000. A press at 6,800 ms gives 1,800,
            // which is not over 2000, so App.exit() runs. Returning true consumes Back in both
            // branches, so the default handling never runs.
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

    /**
     * The containers map to pages out of order: ll_tab1 to 0, ll_tab2 to 3, ll_tab4 to 2 and
     * ll_tab5 to 1. ll_tab3 is matched but calls nothing, so a click on it leaves the current tab
     * and page as they are.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                setTab(0);
                break;
            case R.id.ll_tab2:
                setTab(3);
                break;
            case R.id.ll_tab3:
                break;
            case R.id.ll_tab4:
                setTab(2);
                break;
            case R.id.ll_tab5:
                setTab(1);
                break;
        }
    }
}
