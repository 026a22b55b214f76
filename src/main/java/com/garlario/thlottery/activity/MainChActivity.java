/*
 * Hosts five fragments in a pager behind a bottom bar of five tabs, and keeps the bar's highlight
 * in step with the visible page. onCreate loads the layout, registers with EventBus and builds the
 * pages. A tab click goes through onViewClicked to setTab, which repaints all five tabs and
 * switches the page. Two outside signals reach the held fragments: a CommonEvent with the exact
 * message tested in onMessageEvent updates the user page, and an activity result equal to
 * CODE_WRITE_POST makes the post page refresh.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.CourseVideoFragment;
import com.garlario.thlottery.fragment.HomeChFragment;
import com.garlario.thlottery.fragment.HomeChShowFragment;
import com.garlario.thlottery.fragment.PostChFragment;
import com.garlario.thlottery.fragment.UserGodFragment;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainChActivity extends BaseActivity {

    @Bind(R.id.vp_content)
    NoScrollViewPager vpContent;
    @Bind(R.id.if_tab1)
    ImageView ifTab1;
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.ll_tab1)
    LinearLayout llTab1;
    @Bind(R.id.if_tab2)
    ImageView ifTab2;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.ll_tab2)
    LinearLayout llTab2;
    @Bind(R.id.if_tab3)
    ImageView ifTab3;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.ll_tab3)
    LinearLayout llTab3;
    @Bind(R.id.if_tab4)
    ImageView ifTab4;
    @Bind(R.id.tv_tab4)
    TextView tvTab4;
    @Bind(R.id.ll_tab4)
    LinearLayout llTab4;
    @Bind(R.id.if_tab5)
    ImageView ifTab5;
    @Bind(R.id.tv_tab5)
    TextView tvTab5;
    @Bind(R.id.ll_tab5)
    LinearLayout llTab5;

    /**
     * The fragments are kept as fields, besides sitting in mFragments, so that onMessageEvent and
     * onActivityResult can call the user and post pages directly.
     */
    private HomeChFragment homeFragment;
    private PostChFragment postFragment;
    private CourseVideoFragment videoFragment;
    private HomeChShowFragment showFragment;
    private UserGodFragment userFragment;
    /**
     * List order fixes the pager indexes: 0 home, 1 show, 2 video, 3 post, 4 user. The indexes in
     * setTab and onViewClicked refer to this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * onActivityResult compares this against the result code, not the request code, so any
     * activity that finishes with result 100 triggers the post refresh.
     */
    public static final int CODE_WRITE_POST = 100;
    /**
     * Holds the time of the last back press that showed the hint. It starts at 0, so the first
     * press always shows the hint.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_main_ch);
        // Registration comes before initView and is paired with unregister in onDestroy. Without
        // that pairing, EventBus would keep a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Creates the five fragments, adds them in the order documented on mFragments, and hands that
     * list to FragPagerAdapter for the pager.
     */
    private void initView() {
        homeFragment = HomeChFragment.newInstance();
        showFragment = HomeChShowFragment.newInstance();
        videoFragment = CourseVideoFragment.newInstance();
        postFragment = PostChFragment.newInstance();
        userFragment = UserGodFragment.newInstance();
        mFragments.add(homeFragment);
        mFragments.add(showFragment);
        mFragments.add(videoFragment);
        mFragments.add(postFragment);
        mFragments.add(userFragment);
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager(), mFragments);
        vpContent.setAdapter(adapter);
        // Selects page 0 without the scroll animation. setTab(0) below selects it again and paints
        // the first tab as selected.
        vpContent.setCurrentItem(0, false);
        // With five pages, a limit of 4 makes ViewPager keep every page other than the current one
        // instantiated while it is off screen.
        vpContent.setOffscreenPageLimit(4);
        setTab(0);
    }

    /**
     * The containers map in order: ll_tab1 to index 0 through ll_tab5 to index 4. Any other id
     * falls through the switch with no effect.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5})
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
            case R.id.ll_tab5:
                setTab(4);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms to exit. Returning true consumes the key so
        // the default finish never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10,000 ms stores that time. A second press at 11,500 ms
            // gives 1,500, which is not over 2000, so App.exit() is called. A second press at
            // 12,500 ms gives 2,500, so the hint shows again and the window restarts.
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
     * 选中图标
     *
     * @param index
     */
    public void setTab(int index) {
        // Every icon and label is reset to the normal look first, so exactly one tab is
        // highlighted for indexes 0 to 4; any other index leaves all five normal.
        ifTab1.setImageResource(R.mipmap.ic_tab1_nor);
        ifTab2.setImageResource(R.mipmap.ic_tab2_nor);
        ifTab3.setImageResource(R.mipmap.ic_tab3_nor);
        ifTab4.setImageResource(R.mipmap.ic_tab4_nor);
        ifTab5.setImageResource(R.mipmap.ic_tab5_nor);

        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab4.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab5.setTextColor(UIUtil.getColor(R.color.tab_nor_color));

        if (index == 0) {
            ifTab1.setImageResource(R.mipmap.ic_tab1_sel);
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 1) {
            ifTab2.setImageResource(R.mipmap.ic_tab2_sel);
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 2) {
            ifTab3.setImageResource(R.mipmap.ic_tab3_sel);
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 3) {
            ifTab4.setImageResource(R.mipmap.ic_tab4_sel);
            tvTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (index == 4) {
            ifTab5.setImageResource(R.mipmap.ic_tab5_sel);
            tvTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }
        // The page switch runs after repainting, and index is read as a position in mFragments.
        vpContent.setCurrentItem(index);
    }


    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so setUserUI may touch views even
     * when the event was posted from another thread. Only the one exact message text is acted on;
     * all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        if (event.getMessage().equals("登录状态改变")) {
            userFragment.setUserUI();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any result code other than CODE_WRITE_POST only reaches the superclass. For that code, the
     * post page gets setRefreshing(true) and then onRefresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CODE_WRITE_POST) {
            postFragment.setRefreshing(true);
            postFragment.onRefresh();
        }
    }
}
