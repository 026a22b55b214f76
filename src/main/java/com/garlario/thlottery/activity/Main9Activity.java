/*
 * Hosts a five-page screen of fragments in a pager, with a bottom bar of five icon-and-label tabs.
 * onCreate sets the layout, subscribes to the event bus and builds the pages; each tab click goes
 * through onViewClicked to setTab, which recolours the bar and moves the pager. Login-state events
 * refresh the user page, result code 100 from a child activity refreshes the post page, and back
 * must be pressed twice within two seconds to exit.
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
import com.garlario.thlottery.fragment.Home9Fragment;
import com.garlario.thlottery.fragment.News2Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.ScoreFragment;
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

public class Main9Activity extends BaseActivity {
    public final static int CODE_WRITE_POST = 100;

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
     * Page order in this list is the pager index used by setTab: 0 home, 1 score, 2 post, 3 news,
     * 4 user.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private Home9Fragment home9Fragment;
    private ScoreFragment scoreFragment;
    private PostFragment postFragment;
    private News2Fragment news2Fragment;
    private UserFragment userFragment;
    /**
     * Zero until the first back press, so the first press always takes the toast branch.
     */
    private long mExitTime;//退出的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to this activity after it is gone.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        home9Fragment = Home9Fragment.newInstance();
        scoreFragment = ScoreFragment.newInstance();
        // news2Fragment is created before postFragment but added after it, so post is page 2 and
        // news is page 3.
        news2Fragment = News2Fragment.newInstance();
        postFragment = PostFragment.newInstance();
        userFragment = UserFragment.newInstance();
        mFragments.add(home9Fragment);
        mFragments.add(scoreFragment);
        mFragments.add(postFragment);
        mFragments.add(news2Fragment);
        mFragments.add(userFragment);
        // The fields keep the same instances that go into the list, so onMessageEvent and
        // onActivityResult act on the pages the adapter shows.
        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        // A limit of 5 exceeds the four other pages any page can have, so no page is destroyed
        // when off screen.
        vpContent.setOffscreenPageLimit(5);
        setTab(0);
    }

    /**
     * 点击切换Tab并切换相应的View
     *
     * @param position
     */
    private void setTab(int position) {
        // All ten views are reset to the normal colour first, then only the pair at position gets
        // the selected colour; a position outside 0 to 4 leaves every tab normal while the pager
        // still receives it.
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
        if (position == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (position == 1) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (position == 2) {
            ifTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (position == 3) {
            ifTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (position == 4) {
            ifTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }
        vpContent.setCurrentItem(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exits only if two back presses come within 2000 ms.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            // Returning true consumes every back press, so the default handling never finishes the
            // activity; leaving goes only through App.exit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent messageEvent) {
        // Only this exact message text triggers the refresh; ThreadMode.MAIN delivers on the UI
        // thread, so setUserUI can touch views directly.
        if (messageEvent.getMessage().equals("登录状态改变")) {
            userFragment.setUserUI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, so any child activity returning 100 triggers the
        // refresh; the refreshing state is turned on before onRefresh runs.
        if (resultCode == CODE_WRITE_POST) {
            postFragment.setRefreshing(true);
            postFragment.onRefresh();
        }
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5})
    public void onViewClicked(View view) {
        // Tab n maps to page n-1; ids other than the five containers fall to default and change
        // nothing.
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
            default:
                break;
        }
    }
}
