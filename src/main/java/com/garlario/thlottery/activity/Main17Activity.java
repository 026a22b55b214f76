/*
 * Hosts a four-page main screen whose pager is switched only by a bottom tab bar. onCreate sets
 * the layout, registers with EventBus and then builds the home, video, trend and user pages into
 * the pager. Tab clicks go through onViewClicked to setTab, which recolors the tab icons and
 * labels and moves the pager. The back key is first offered to the video player; otherwise two
 * presses within two seconds exit the app. A login-change event refreshes the user page, and all
 * videos are released whenever the activity pauses.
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

import cn.jzvd.JZVideoPlayer;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Home17Fragment;
import com.garlario.thlottery.fragment.LotteryVideoFragment;
import com.garlario.thlottery.fragment.NewsFootFragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.ScoreFragment;
import com.garlario.thlottery.fragment.TrendViewFragment;
import com.garlario.thlottery.fragment.UserFragment;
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
public class Main17Activity extends BaseActivity {

    /**
     * Filled by the generated view binder from activity_main17; each bound field is null again
     * after unbind.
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
    @Bind(R.id.if_tab4)
    IconTextView ifTab4;
    @Bind(R.id.tv_tab4)
    TextView tvTab4;
    @Bind(R.id.ll_tab4)
    LinearLayout llTab4;

    private Home17Fragment homeFragment;
    private LotteryVideoFragment videoFragment;
    private TrendViewFragment trendViewFragment;
    private PostFragment postFragment;
    private UserFragment userFragment;
    private NewsFootFragment newsFragment;
    private ScoreFragment scoreFragment;
    public final static int CODE_WRITE_POST = 100;
    /**
     * List order is the page index, so home is 0, video 1, trend 2 and user 3, matching tabs 0 to
     * 3 in setTab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays 0 until the first back press, so the first press always shows the hint: now minus 0 is
     * far above 2000.
     */
    private long mExitTime;//退出时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound view fields, so it must run after the layout is set.
        setContentView(R.layout.activity_main17);

        // Registered here and unregistered in onDestroy, so login events reach this activity for
        // its whole lifetime.
        EventBus.getDefault().register(this);

        initView();

    }

    private void initView() {
        homeFragment = Home17Fragment.newInstance();
        videoFragment = LotteryVideoFragment.newInstance();
        userFragment = UserFragment.newInstance();
        trendViewFragment = TrendViewFragment.newInstance();

        mFragments.add(homeFragment);
        mFragments.add(videoFragment);
        mFragments.add(trendViewFragment);
        mFragments.add(userFragment);

        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        // With four pages, a limit of 4 keeps every other page alive on either side of the current
        // one, so switching tabs never recreates a page's fragment.
        vpContent.setOffscreenPageLimit(4);//相邻页面加载个数

        // The pager is already on page 0, so this call mainly gives the first tab its selected
        // color.
        setTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // click back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the video player takes the back press, the exit timer is neither checked nor
            // reset.
            if (JZVideoPlayer.backPress()) {//说明在播放视频
                return true;
            }
            // 2s内超过2次触发back，则退出程序
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(Main17Activity.this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }

            // Both branches consume the key, so the default back handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets all four icons and labels to the normal color, then colors only the chosen tab.
     * Values other than 0 to 3 leave every tab in the normal color but still go to setCurrentItem.
     */
    private void setTab(int tab) {
        ifTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab4.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab4.setTextColor(UIUtil.getColor(R.color.tab_nor_color));

        if (tab == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (tab == 1) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (tab == 2) {
            ifTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (tab == 3) {
            ifTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }

        // Page index equals tab index because mFragments was filled in tab order.
        vpContent.setCurrentItem(tab);
    }

    /**
     * 登录状态改变了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Only this exact message is handled; other CommonEvent messages are ignored. userFragment
        // is set in initView, which runs in onCreate before anything else in this class.
        if (event.getMessage().equals("登录状态改变")) {//登录状态改变了
            userFragment.setUserUI();
        }
    }

    /**
     * Maps each container id to its tab index; any other id does nothing.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4})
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
            case R.id.ll_tab4:
                setTab(3);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen leaves the foreground, so playback doesn't continue in
        // the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
