/*
 * Hosts a four-page tab screen with a header that shows the latest lottery draw. onCreate inflates
 * the layout, binds views through ButterKnife, builds the pages, and then starts one network
 * request whose success callback fills the header. The header views must therefore be bound before
 * initData runs. The fragment list, the tab titles and the pager adapter share one index order, so
 * page i is labelled tabTitles[i]. A back press is handled as a two-step exit timed against
 * mExitTime.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ViewPagerFgAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Home10Fragment;
import com.garlario.thlottery.fragment.News2Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.TrickFragment;
import com.garlario.thlottery.fragment.TrendFragment;
import com.garlario.thlottery.fragment.UserFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.TabLayoutUtil;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main10Activity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_icon)
    RoundImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_qi)
    TextView tvQi;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_open)
    LinearLayout llOpen;

    /**
     * Page order here must match tabTitles: index 0 is the home page, 1 the trick page, 2 trend
     * and 3 news.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    public static final int CODE_WRITE_POST = 100;

    private Home10Fragment home10Fragment;
    private News2Fragment news2Fragment;
    private PostFragment postFragment;
    private TrendFragment trendFragment;
    private UserFragment userFragment;
    private TrickFragment teachFragment;

    private ViewPagerFgAdapter pagerAdapter;

    private String[] tabTitles = new String[]{"首页", "玩法", "走势", "资讯"};

    /**
     * Starts at 0, so the first back press is always more than 2000 ms past it and only shows the
     * toast.
     */
    private long mExitTime; //记录首次按返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);
        // Binding must happen before initView and initData, because both dereference the bound
        // views, initData through its callback.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Builds a GET with fixed query parameters, including the code "ssq". The result reaches
        // the header only through onSuccess below.
        GetRequest<LotteryCurrentModel> getRequest = OkGo.get("http://route.showapi.com/44-3");
        getRequest.params("showapi_appid", "YOUR_SHOWAPI_APPID").params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", "ssq").params("expect", "");
        getRequest.execute(new JsonCallback<LotteryCurrentModel>() {
            @Override
            public void onSuccess(Response<LotteryCurrentModel> response) {
                LotteryCurrentModel lotteryCurrentModel = response.body();
                setLotteryUI(lotteryCurrentModel);
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after the request ends, whether it succeeded or failed, so
                // the waiting dialog is hidden in both cases.
                hideWaitingDialog();
            }
        });
    }

    private void initView() {
        home10Fragment = Home10Fragment.newInstance();
        teachFragment = TrickFragment.newInstance();
        trendFragment = TrendFragment.newInstance();
        news2Fragment = News2Fragment.newInstance();
        mFragments.add(home10Fragment);
        mFragments.add(teachFragment);
        mFragments.add(trendFragment);
        mFragments.add(news2Fragment);
        // Posting defers the indicator adjustment until after onCreate returns. By then
        // setupWithViewPager below has created the tabs that the adjustment changes.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tabLayout, 10, 10);
            }
        });
        pagerAdapter = new ViewPagerFgAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 4 covers all four pages, so no page is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the adapter's pages
        // at this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Fills the header from one draw result. getOpenCode is split on "+" into a red group and a
     * blue group, and each group is split on ",". For example, "01,05,12+07" gives red 01, 05, 12
     * and blue 07. Without a "+", the blue array stays empty and only red numbers are drawn.
     */
    private void setLotteryUI(LotteryCurrentModel lotteryCurrentModel) {
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean resultBean = lotteryCurrentModel.getShowapi_res_body().getResult();
        tvQi.setText("第" + resultBean.getExpect() + "期");
        tvTime.setText(resultBean.getTime());
        String[] numberArray = resultBean.getOpenCode().split("\\+");
        String[] numberRedArray = numberArray[0].split(",");
        String[] numberBlueArray = new String[0];
        if (numberArray.length > 1) {
            numberBlueArray = numberArray[1].split(",");
        }

        // Clears the earlier number views, so a repeated call replaces the row instead of
        // appending to it.
        llOpen.removeAllViews();
        if (numberRedArray != null) {
            for (int i = 0; i < numberRedArray.length; i++) {
                // Red numbers keep the item layout's own background; only the blue loop below
                // overrides it.
                View inflate = View.inflate(this, R.layout.item_lottery_number4, null);
                TextView tvNumber = inflate.findViewById(R.id.tv_number);
                tvNumber.setText(numberRedArray[i]);
                llOpen.addView(inflate);
            }
        }
        if (numberBlueArray != null) {
            for (int i = 0; i < numberBlueArray.length; i++) {
                View inflate = View.inflate(this, R.layout.item_lottery_number4, null);
                TextView tvNumber = inflate.findViewById(R.id.tv_number);
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tvNumber.setText(numberBlueArray[i]);
                llOpen.addView(inflate);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        if (event.getMessage().equals("登录状态改变")) {
            userFragment.setUserUI();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CODE_WRITE_POST) {
            postFragment.setRefreshing(true);
            postFragment.onRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back to exit. A press more than 2000 ms after the last recorded one only shows a
        // toast and restarts the timer. Returning true stops the default back handling from
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
