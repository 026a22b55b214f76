/*
 * Runs a home tab with a circular six-item menu and an image banner. initData gives the menu
 * matching arrays of icons and labels, plus a listener that maps each position to a screen. It
 * then requests content from a remote service. On success the second config group of the response
 * feeds the banner. Each banner item shows an image and a title, and a tap on it opens a web page
 * by the item's id.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.HomeModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.widget.CircleMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class Home2Fragment extends BaseFragment {
    @Bind(R.id.menu_layout)
    CircleMenuLayout menuLayout;
    @Bind(R.id.banner)
    BGABanner banner;

    /**
     * Menu labels. Index i pairs with mItemImgs[i] and with case i in the click switch, so all
     * three must keep the same order and length.
     */
    private String[] mItemTexts = new String[]{
            "彩市新闻", "玩法技巧", "彩票便签", "福彩对号", "随机摇号", "开奖大厅"

    };
    private int[] mItemImgs = new int[]{
            R.mipmap.ic_1, R.mipmap.ic_9, R.mipmap.ic_7,
            R.mipmap.ic_2, R.mipmap.ic_3, R.mipmap.ic_6
    };

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public static Home2Fragment newInstance() {
        return new Home2Fragment();
    }

    @Override
    public void initData() {
        menuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        menuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // pos follows the order of mItemTexts. Position 0 opens the news list with a fixed
                // category and title, 4 opens the random number screen with code ssq, and the
                // others open their screen without extras.
                Intent intent = null;
                switch (pos) {
                    case 0:
                        intent = new Intent(getContext(), NewsListActivity.class);
                        intent.putExtra("categoryId", "csxw");
                        intent.putExtra("title", "彩市新闻");
                        break;
                    case 1:
                        intent = new Intent(getContext(), TrickActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getContext(), NotesActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getContext(), OcrActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getContext(), RandomNumActivity.class);
                        intent.putExtra("code", "ssq");
                        break;
                    case 5:
                        intent = new Intent(getContext(), OpenActivity.class);
                        break;
                }
                getContext().startActivity(intent);
            }

            @Override
            public void itemCenterClick(View view) {
            }
        });
        // The request address is fixed and its whole query is built in, so nothing in it depends
        // on the fragment's state.
        OkGo.<HomeModel>get("https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22tt%22,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D")
                .execute(new JsonCallback<HomeModel>() {
                    @Override
                    public void onSuccess(Response<HomeModel> response) {
                        HomeModel model = response.body();
                        List<HomeModel.DataBeanX.DataConfigBean> dataList = model.getData().getDataConfig();
                        setBannerData(dataList);
                    }

                    @Override
                    public void onError(Response<HomeModel> response) {
                        // A failed request only shows a short message; setBannerData is not
                        // called.
                        com.garlario.thlottery.util.T.showShort(getContext(), "网络出错");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the waiting dialog is
                        // hidden in either case.
                        hideWaitingDialog();
                    }
                });
    }

    /**
     * Uses only the config group at index 1 of the list. Each of its data entries becomes one
     * banner page, inflated from item_home_banner.
     */
    private void setBannerData(List<HomeModel.DataBeanX.DataConfigBean> list) {
        // Any exception in here, such as a list with fewer than two groups, is printed, and the
        // banner is then left without data or adapter.
        try {
            banner.setData(R.layout.item_home_banner, list.get(1).getData(), null);
            banner.setAdapter(new BGABanner.Adapter<View, HomeModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, HomeModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView textView = (TextView) itemView.findViewById(R.id.tv_title);
                    // Only the first image of each entry is shown, so every entry needs at least
                    // one image.
                    ImageLoaderManager.LoadImage(getContext(), model.getImageList().get(0), imageView);
                    textView.setText(model.getTitle());
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View, HomeModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, HomeModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    // The tapped entry's id is the only value passed on to the web screen.
                    WebHtmlActivity.runActivity(getContext(), model.get_id());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
