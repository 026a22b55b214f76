/*
 * Hosts a three-page main screen (home, find, user) that is switched by a tab bar. onCreate sets
 * the layout, registers with EventBus and then fills the pager. Tab clicks go through
 * onViewClicked to setTab. setTab recolors icons and labels, swaps each container's background so
 * only the chosen tab gets the highlighted shape, and moves the pager. Back needs two presses
 * within two seconds to exit. A login-change event refreshes the user page between the EventBus
 * registration in onCreate and the unregistration in onDestroy.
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
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Find20Fragment;
import com.garlario.thlottery.fragment.Home20Fragment;
import com.garlario.thlottery.fragment.User20Fragment;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class Main20Activity extends BaseActivity {

    /**
     * Filled by the generated view binder from activity_main20, and null after unbind.
     */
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

    private Home20Fragment homeFragment;
    private Find20Fragment findFragment;
    private User20Fragment userFragment;
    /**
     * List order gives the page index: home 0, find 1, user 2, the same indices setTab uses.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts at 0, so the first back press always only shows the hint.
     */
    private long mExitTime;//退出时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound view fields, so it must follow setContentView.
        setContentView(R.layout.activity_main20);
        EventBus.getDefault().register(this);

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        homeFragment = Home20Fragment.newInstance();
        findFragment = Find20Fragment.newInstance();
        userFragment = User20Fragment.newInstance();

        mFragments.add(homeFragment);
        mFragments.add(findFragment);
        mFragments.add(userFragment);

        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        // The limit is the page count (3), which covers every other page, so no page fragment is
        // recreated on a tab switch.
        vpContent.setOffscreenPageLimit(mFragments.size());//相邻页面加载个数

        // The pager is already at 0; this call applies the selected color and background to the
        // first tab.
        setTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // click back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 2s内超过2次触发back，则退出程序
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(Main20Activity.this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }

            // The key is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every tab is reset to the normal color and white background before the chosen one is
     * highlighted. A tab outside 0 to 2 therefore leaves all three tabs plain, though the value
     * still goes to setCurrentItem.
     */
    private void setTab(int tab) {
        ifTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));


        llTab1.setBackgroundResource(R.drawable.shape_round_rect_white_all);
        llTab2.setBackgroundResource(R.drawable.shape_round_rect_white_all);
        llTab3.setBackgroundResource(R.drawable.shape_round_rect_white_all);

        if (tab == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));

            llTab1.setBackgroundResource(R.drawable.shape_round_rect_main);
        } else if (tab == 1) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));

            llTab2.setBackgroundResource(R.drawable.shape_round_rect_main);
        } else if (tab == 2) {
            ifTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));

            llTab3.setBackgroundResource(R.drawable.shape_round_rect_main);
        }

        // The tab index doubles as the page index because mFragments was filled in tab order.
        vpContent.setCurrentItem(tab);
    }

    /**
     * 登录状态改变了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Any other message text is ignored. userFragment is assigned in initView during onCreate,
        // before this activity registers for events.
        if (event.getMessage().equals("登录状态改变")) {//登录状态改变了
            userFragment.setUserUI();
        }
    }

    /**
     * Container ids map to tab indices 0 to 2; other ids fall through and do nothing.
     */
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
}
