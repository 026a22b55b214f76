/*
 * Runs the main screen as a three-page ViewPager with three tab labels that work as a segmented
 * control. Both tab clicks and page swipes end in setTab, which recolours the labels and moves the
 * pager, so the two stay in step. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy. A login-change event redraws the user page, and a CODE_WRITE_POST result refreshes
 * the post page. Pressing back twice within two seconds exits the app.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Home3Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.UserFragment;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 主页面
 */
public class Main2Activity extends BaseActivity {

    @Bind(R.id.viewpager) ViewPager viewpager;
    @Bind(R.id.tv_tab1) TextView tvTab1;
    @Bind(R.id.tv_tab2) TextView tvTab2;
    @Bind(R.id.tv_tab3) TextView tvTab3;

    /**
     * The list order fixes the page indexes: 0 is home, 1 is post and 2 is user. The tab ids in
     * onViewClicked and the branches in setTab depend on this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * This holds the time of the last back press in milliseconds, and it starts at 0.
     */
    private long mExitTime;
    private Home3Fragment mHomeFragment;
    private PostFragment mPostFragment;
    private UserFragment mUserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        init();
        // initView calls setTab(0) before initListener adds the page listener, so the first
        // selection does not pass through onPageSelected.
        initView();
        initListener();
    }

    private void init() {
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mHomeFragment = Home3Fragment.newInstance();
        mPostFragment = PostFragment.newInstance();
        mUserFragment = UserFragment.newInstance();
        mFragments.add(mHomeFragment);//首页
        mFragments.add(mPostFragment);
        mFragments.add(mUserFragment);//我的
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0,false);
        // A limit of 3 with only three pages keeps every page alive when the user swipes. This
        // lets onMessageEvent and onActivityResult call mUserFragment and mPostFragment even while
        // those pages are off screen.
        viewpager.setOffscreenPageLimit(3);
        setTab(0);
    }

    private void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe takes the same path as a tab click, so the label colours follow the page
                // that the swipe selected.
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    public void onViewClicked(View view) {
        // Each id maps to the page index of its fragment in mFragments. A view with any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_tab1:
                setTab(0);
                break;
            case R.id.tv_tab2:
                setTab(1);
                break;
            case R.id.tv_tab3:
                setTab(2);
                break;
        }
    }

    /**
     * Only 0 and 1 are checked directly, and every other value takes the last branch. For example,
     * 5 highlights tab 3, and ViewPager clamps setCurrentItem(5) to page 2.
     */
    private void setTab(int type) {
        if (type == 0) {
            // The selected tab gets main-coloured text on white, and the others get white text on
            // the main colour. The outer tabs use rounded drawables, while the middle tab uses a
            // plain colour.
            tvTab1.setTextColor(UIUtil.getColor(R.color.main));
            tvTab1.setBackgroundResource(R.drawable.shape_round_rect_white_left);
            tvTab2.setTextColor(UIUtil.getColor(R.color.white));
            tvTab2.setBackgroundColor(UIUtil.getColor(R.color.main));
            tvTab3.setTextColor(UIUtil.getColor(R.color.white));
            tvTab3.setBackgroundResource(R.drawable.shape_round_rect_main_right);
        } else if (type == 1) {
            tvTab1.setTextColor(UIUtil.getColor(R.color.white));
            tvTab1.setBackgroundResource(R.drawable.shape_round_rect_main_left);
            tvTab2.setTextColor(UIUtil.getColor(R.color.main));
            tvTab2.setBackgroundColor(UIUtil.getColor(R.color.white));
            tvTab3.setTextColor(UIUtil.getColor(R.color.white));
            tvTab3.setBackgroundResource(R.drawable.shape_round_rect_main_right);
        } else {
            tvTab1.setTextColor(UIUtil.getColor(R.color.white));
            tvTab1.setBackgroundResource(R.drawable.shape_round_rect_main_left);
            tvTab2.setTextColor(UIUtil.getColor(R.color.white));
            tvTab2.setBackgroundColor(UIUtil.getColor(R.color.main));
            tvTab3.setTextColor(UIUtil.getColor(R.color.main));
            tvTab3.setBackgroundResource(R.drawable.shape_round_rect_white_right);
        }
        viewpager.setCurrentItem(type);
    }

    /*
   * 点击两次返回键退出
   *
   */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press always shows the toast, since mExitTime starts at 0. A second press
            // within 2000 ms exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            // Returning true consumes the key, so back never finishes the activity through default
            // handling. For example, presses at 5000 ms and 6500 ms are 1500 ms apart, which is
            // within 2000, so App.exit runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it can update the fragment's views. Only
     * the exact login-state string triggers it, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String msg = event.getMessage();
        if (msg.equals("登录状态改变")) {
            mUserFragment.setUserUI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode, so any activity this screen started
        // that returns 100 triggers a refresh.
        if (resultCode == CODE_WRITE_POST) {
            // The refresh indicator is shown before onRefresh starts loading.
            mPostFragment.setRefreshing(true);
            mPostFragment.onRefresh();
        }
    }

    public static final int CODE_WRITE_POST = 100;
}
