/*
 * Hosts a four-page swipeable screen with a matching row of tab buttons and a banner filled from a
 * remote feed. At creation it builds the pages, then starts the banner request, then listens for
 * page changes. Tab clicks and page swipes both go through a single method, which highlights one
 * tab and moves the pager, so the tabs and pages stay in step. The banner request runs
 * asynchronously and fills the banner on success, or shows the error message on failure. The back
 * key needs to be pressed twice within two seconds to exit the app.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.fragment.FootDataFragment;
import com.garlario.thlottery.fragment.FootLiveFragment;
import com.garlario.thlottery.fragment.HomeFoot2Fragment;
import com.garlario.thlottery.fragment.NewsFootFragment;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are package-private because the generated binder assigns them directly.
 */
public class MainFoot2Activity extends BaseActivity {


    @Bind(R.id.view_pager)
    ViewPager vpContent;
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


    /**
     * Holds the time of the last back press that only showed the hint. It starts at zero, so the
     * first press always shows the hint.
     */
    private long mExitTime;
    @Bind(R.id.banner)
    BGABanner banner;


    private HomeFoot2Fragment homeFragment;
    private NewsFootFragment newsFragment;
    private FootDataFragment footDataFragment;
    private FootLiveFragment footLiveFragment;

    /**
     * The query parameters are URL-encoded JSON, and the reply is a JSONP call wrapped around the
     * JSON payload.
     */
    String headUrl = "https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22jc%22,%22offset%22:0,%22size%22:15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";

    /**
     * The order of this list fixes which page each tab index selects.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the other init steps run, because they use the bound
        // views.
        setContentView(R.layout.activity_main_foot2);
        initView();
        initBanner();
        initListener();
    }

    /**
     * The callback runs later, so the banner stays empty until the request succeeds. Nothing is
     * retried on error.
     */
    private void initBanner() {
        //请求轮播图
        OkGo.<String>get(headUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                // strip the "jsonp1(" prefix and the closing ")"
                res = res.substring(7, res.length() - 1);
                // The unwrapped text is parsed into the model, and the banner list is taken from
                // data, then dataConfig, then data.
                NewsModel model = Convert.fromJson(res, NewsModel.class);
                setBannerData(model.getData().getDataConfig().getData());
            }

            @Override
            public void onError(Response<String> response) {
                T.showShort(MainFoot2Activity.this, response.message());
            }
        });

    }

    /**
     * Shows at most four items. Six items become items 0 to 3, while four or fewer are passed
     * through as the same list object.
     */
    private void setBannerData(List<NewsModel.DataBeanX.DataConfigBean.DataBean> data) {
        List<NewsModel.DataBeanX.DataConfigBean.DataBean> bannerData = new ArrayList<>();
        if (data.size() > 4) {
            bannerData.add(data.get(0));
            bannerData.add(data.get(1));
            bannerData.add(data.get(2));
            bannerData.add(data.get(3));
        } else {
            bannerData = data;
        }
        // Any exception while setting up the banner is printed and otherwise ignored, so a bad
        // item leaves the banner unset instead of crashing the activity.
        try {
            banner.setData(R.layout.item_home_banner, bannerData, null);
            banner.setAdapter(new BGABanner.Adapter<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    ImageView iv_ad = itemView.findViewById(R.id.iv_ad);
                    TextView tv_title = itemView.findViewById(R.id.tv_title);
                    // Only the first image of each item is shown.
                    ImageLoaderManager.LoadImage(MainFoot2Activity.this, model.getImageList().get(0), iv_ad);
                    tv_title.setText(model.getTitle());
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    // Opens the item's page by its id.
                    WebHtmlActivity.runActivity(MainFoot2Activity.this, model.get_id());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // Swipes reach setTab through this listener, so the highlighted tab follows the pager as
        // well as the clicks.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The live page is created before the data page, but they are added in a different order.
     * Index 1 is the data page and index 3 is the live page.
     */
    private void initView() {
        homeFragment = HomeFoot2Fragment.newInstance();
        footLiveFragment = FootLiveFragment.newInstance();
        newsFragment = NewsFootFragment.newInstance("jc");
        footDataFragment = FootDataFragment.newInstance();
        mFragments.add(homeFragment);
        mFragments.add(footDataFragment);
        mFragments.add(newsFragment);
        mFragments.add(footLiveFragment);

        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        // A limit of four keeps every neighbouring page alive, so none of the four fragments is
        // torn down when swiping away.
        vpContent.setOffscreenPageLimit(4);
        // Without this call, no tab would be highlighted at start, because only setTab paints the
        // tab backgrounds.
        setTab(0);

    }

    /**
     * All four tabs are first reset to the unselected background, and then only the chosen one is
     * repainted. An index outside 0 to 3 leaves all four unselected but still moves the pager.
     */
    private void setTab(int index) {
        llTab1.setBackgroundResource(R.drawable.shape_round_main2);
        llTab2.setBackgroundResource(R.drawable.shape_round_main2);
        llTab3.setBackgroundResource(R.drawable.shape_round_main2);
        llTab4.setBackgroundResource(R.drawable.shape_round_main2);
        if (index == 0) {
            llTab1.setBackgroundResource(R.drawable.shape_round_white2);
        } else if (index == 1) {
            llTab2.setBackgroundResource(R.drawable.shape_round_white2);
        } else if (index == 2) {
            llTab3.setBackgroundResource(R.drawable.shape_round_white2);
        } else if (index == 3) {
            llTab4.setBackgroundResource(R.drawable.shape_round_white2);
        }
        // Called from both click and swipe paths, this keeps the pager on the index that was just
        // highlighted.
        vpContent.setCurrentItem(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the last hint shown at 10,000 ms, a press at 11,500 ms is within 2,000 ms and
            // exits, while a press at 12,500 ms shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity; only App.exit() leaves.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * The four containers map to page indices 0 to 3 in layout order, and any other id is ignored.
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
}
