/*
 * Runs a five-page screen switched by a custom bottom bar instead of a tab strip. onCreate
 * inflates the layout, registers with EventBus and builds the pages; onDestroy unregisters, which
 * ties the subscription to the activity's lifetime. Clicks on the bar reach onViewClicked, which
 * maps each container to an index and passes it to setTab. setTab is the single place that
 * recolors the bar and moves the pager. Back presses go to the video player first, then fall
 * through to a two-step exit, and videos are released whenever the activity pauses.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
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
import com.garlario.thlottery.fragment.Home16Fragment;
import com.garlario.thlottery.fragment.NewsFootFragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.ScoreFragment;
import com.garlario.thlottery.fragment.SportVideoFragment;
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

public class Main15Activity extends BaseActivity {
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

    /**
     * onActivityResult compares this value against the result code, not the request code.
     */
    public static final int CODE_WRITE_POST = 100;
    /**
     * Position in this list is both the pager index and the tab index used by setTab: 0 home, 1
     * video, 2 post, 3 score, 4 user.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private Home16Fragment homeFragment;
    private SportVideoFragment videoFragment;
    private ScoreFragment scoreFragment;
    private UserFragment userFragment;
    private NewsFootFragment newsFragment;
    private PostFragment postFragment;

    private long mExitTime; //记录首次按返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main16);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        homeFragment = Home16Fragment.newInstance();
        videoFragment = SportVideoFragment.newInstance();
        scoreFragment = ScoreFragment.newInstance();
        newsFragment = NewsFootFragment.newInstance("jc");
        postFragment = PostFragment.newInstance();
        userFragment = UserFragment.newInstance();
        mFragments.add(homeFragment);
        mFragments.add(videoFragment);
        mFragments.add(postFragment);
        mFragments.add(scoreFragment);
        mFragments.add(userFragment);

        // The adapter is set first, then the current item and the page limit. A limit of 5 keeps
        // all five pages alive while the user switches tabs.
        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        vpContent.setOffscreenPageLimit(5);
        // Highlights the first tab. The pager is already at 0, so this call mainly sets the
        // colors.
        setTab(0);
    }

    /**
     * Resets all ten icon and label colors to the normal color, then paints the pair for index in
     * the selected color, so exactly one tab is highlighted for indexes 0 to 4. For any other
     * index nothing is highlighted, and ViewPager clamps the item into range; for example, 7 lands
     * on page 4.
     */
    private void setTab(int index) {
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
        if (index == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 1) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 2) {
            ifTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 3) {
            ifTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 4) {
            ifTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }
        vpContent.setCurrentItem(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When JZVideoPlayer.backPress returns true, the player has used the press, so that
            // press does not count toward exiting.
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            // mExitTime starts at 0, so the first press always shows the toast. A second press
            // within 2000 ms exits.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Only an exact match on this message refreshes the user page; other CommonEvent messages
        // are ignored.
        if (event.getMessage().equals("登录状态改变")) {
            userFragment.setUserUI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity whose result code is 100 triggers a refresh. The refreshing
        // indicator is turned on before the refresh starts.
        if (resultCode == CODE_WRITE_POST) {
            postFragment.setRefreshing(true);
            postFragment.onRefresh();
        }
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5})
    public void onViewClicked(View view) {
        // Each container id maps to the tab with the same number minus one. Ids outside these five
        // do nothing.
        switch (view.getId()) {
            case R.id.ll_tab1: {
                setTab(0);
                break;
            }
            case R.id.ll_tab2: {
                setTab(1);
                break;
            }
            case R.id.ll_tab3: {
                setTab(2);
                break;
            }
            case R.id.ll_tab4: {
                setTab(3);
                break;
            }
            case R.id.ll_tab5: {
                setTab(4);
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops all playback whenever this screen leaves the foreground,
        // including when another activity covers it.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
