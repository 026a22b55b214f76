/*
 * Hosts a four-page screen of fragments in a pager with a bottom bar of four icon-and-label tabs.
 * onCreate sets the layout, subscribes to the event bus through init, and builds the pages; a tab
 * click in onViewClicked both recolours the bar through setTabColor and moves the pager.
 * Login-state events refresh the user page, result code 100 from a child activity refreshes the
 * post page, and back must be pressed twice within two seconds to exit. onDestroy ends the
 * subscription.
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

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Home3Fragment;
import com.garlario.thlottery.fragment.OcrFragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.TrendFragment;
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

public class MainActivity extends BaseActivity {
    public final static int CODE_WRITE_POST = 100;
    /**
     * Index order is 0 home, 1 trend, 2 post, 3 user; only post and user are also kept in fields,
     * the two pages reached from the event and result handlers.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private OcrFragment mOcrFragment;
    private PostFragment mPostFragment;
    private UserFragment mUserFragment;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.if_home)
    IconTextView ifHome;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.ll_home)
    LinearLayout llHome;
    @Bind(R.id.if_user)
    IconTextView ifUser;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.ll_user)
    LinearLayout llUser;
    @Bind(R.id.if_news)
    IconTextView ifNews;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.ll_news)
    LinearLayout llNews;
    @Bind(R.id.if_post)
    IconTextView ifPost;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.ll_post)
    LinearLayout llPost;
    private long mExitTime;//退出的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        initView();
    }

    private void init() {
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Home is highlighted here because the pager starts at page 0 below.
        setTabColor(ifHome, tvHome);
        mPostFragment = PostFragment.newInstance();
        mUserFragment = UserFragment.newInstance();
        mFragments.add(Home3Fragment.newInstance());
        mFragments.add(TrendFragment.newInstance());
        mFragments.add(mPostFragment);
        mFragments.add(mUserFragment);
        viewpager.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        viewpager.setCurrentItem(0, false);
        // A limit of 3 covers every other page of the four, so none is destroyed when off screen.
        viewpager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.ll_home, R.id.ll_user, R.id.ll_news, R.id.ll_post})
    public void onViewClicked(View view) {
        // Mapping is home 0, news 1, post 2, user 3, matching the list built in initView; other
        // ids match no case and do nothing.
        switch (view.getId()) {
            case R.id.ll_home:
                setTabColor(ifHome, tvHome);
                viewpager.setCurrentItem(0);
                break;
            case R.id.ll_user:
                setTabColor(ifUser, tvUser);
                viewpager.setCurrentItem(3);
                break;
            case R.id.ll_news:
                setTabColor(ifNews, tvNews);
                viewpager.setCurrentItem(1);
                break;
            case R.id.ll_post:
                setTabColor(ifPost, tvPost);
                viewpager.setCurrentItem(2);
                break;
        }

    }

    /**
     * Sets all eight icons and labels to the normal colour, then the given pair to the selected
     * colour, so exactly one tab looks selected as long as the pair comes from the same tab.
     */
    private void setTabColor(IconTextView iconTextView, TextView textView) {
        ifHome.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvHome.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifPost.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvPost.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvNews.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifNews.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifUser.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvUser.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        iconTextView.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        textView.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with the last press at 5000, a press at 6800 gives 1800 and exits; a press
            // at 7500 gives 2500, shows the toast and restarts the window. True is returned either
            // way, so back never reaches the default handling.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent messageEvent) {
        // Exact text match only; delivered on the main thread, so the user page can update its
        // views.
        if (messageEvent.getMessage().equals("登录状态改变")) {
            mUserFragment.setUserUI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any child returning 100 refreshes
        // posts, with the refreshing state set before onRefresh runs.
        if (resultCode == CODE_WRITE_POST) {
            mPostFragment.setRefreshing(true);
            mPostFragment.onRefresh();
        }
    }
}
