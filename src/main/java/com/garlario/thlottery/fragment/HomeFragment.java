/*
 * Builds the home page: a list whose header holds a banner and a three-column grid of news
 * categories, with content blocks below. initView binds the list, attaches the header and starts
 * the home request behind a waiting dialog. initData fills the category grid from two string
 * arrays and a matching icon table. On success, setUI feeds the second data block to the banner
 * and gives the remaining blocks to HomeAdapter.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.adapter.HomeAdapter;
import com.garlario.thlottery.adapter.NewsTagAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.HomeModel;
import com.garlario.thlottery.model.NewsTypeModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private HomeAdapter mAdapter;
    private RecyclerView rvNewsType;
    private BGABanner bannerView;
    /**
     * Inflated separately and added as the adapter's header, so the banner and category grid
     * scroll with the list.
     */
    private View mHeadView;
    /**
     * Holds the response's data blocks; setUI removes the banner block before handing the list to
     * the adapter.
     */
    private List<HomeModel.DataBeanX.DataConfigBean> mListData;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View initView() {
        View rootView = View.inflate(getActivity(), R.layout.frag_home, null);
        ButterKnife.bind(this, rootView);
        // Must follow bind, because initHeadView configures rvContent, which bind assigns.
        initHeadView();
        return rootView;
    }

    private void initHeadView() {
        mHeadView = View.inflate(getActivity(), R.layout.layout_home_head, null);
        bannerView = (BGABanner) mHeadView.findViewById(R.id.banner);
        rvNewsType = (RecyclerView) mHeadView.findViewById(R.id.rv_news_type);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HomeAdapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeadView);
        // Hidden in the request's onFinish, which runs after both success and error.
        showWaitingDialog("正在加载");
        getServerData();
    }



    @Override
    public void initData() {
        // Index i of tabs, tabTags and newsTypeIcons describes the same category, so tabTags needs
        // at least as many entries as tabs, and tabs may hold at most the 9 icons.
        List<String> tabs = Arrays.asList(getResources().getStringArray(R.array.news_tab_array));
        List<String> tabTags = Arrays.asList(getResources().getStringArray(R.array.news_category_id_array));
        // Cleared first, so that a recreated view does not list the types twice.
        mNewsTypeModels.clear();
        for (int i = 0; i < tabs.size(); i++) {
            NewsTypeModel typeModel = new NewsTypeModel();
            typeModel.setTitle(tabs.get(i));
            typeModel.setTag(tabTags.get(i));
            typeModel.setDrawable(UIUtil.getResource().getDrawable(newsTypeIcons[i]));
            mNewsTypeModels.add(typeModel);
        }
        // rvNewsType comes from initHeadView, so this must run after initView has inflated the
        // header.
        rvNewsType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        NewsTagAdapter typeAdapter = new NewsTagAdapter(getContext(), mNewsTypeModels);
        rvNewsType.setAdapter(typeAdapter);
    }

    private List<NewsTypeModel> mNewsTypeModels = new ArrayList<>();
    /**
     * Icons in the same order as the entries of the two string arrays.
     */
    private int[] newsTypeIcons = {R.mipmap.ic_jc, R.mipmap.ic_gpc, R.mipmap.ic_dlt, R.mipmap.ic_ssq, R.mipmap.ic_szc,
            R.mipmap.ic_fc3d, R.mipmap.ic_csxw, R.mipmap.ic_jz, R.mipmap.ic_jl};
    private List<HomeModel.DataBeanX.CategoryConfigBean> mCategoryData = new ArrayList<>();

    private void getServerData() {
        OkGo.<HomeModel>get("https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22tt%22,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D")
                .execute(new JsonCallback<HomeModel>() {
                    @Override
                    public void onSuccess(Response<HomeModel> response) {
                        HomeModel homeModel = response.body();
                        setUI(homeModel);
                    }

                    @Override
                    public void onError(Response<HomeModel> response) {
                        T.showShort(getContext(), "网络出错");
                    }

                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });
    }

    /**
     * Backing list for the banner, kept as a field and refilled in place on each setUI.
     */
    private List<HomeModel.DataBeanX.DataConfigBean.DataBean> mBannerData = new ArrayList<>();

    private void setUI(HomeModel homeModel) {
        List<HomeModel.DataBeanX.CategoryConfigBean> categoryConfig = homeModel.getData().getCategoryConfig();
        // Picks four entries in a fixed order; for example, c0..c9 give [c2, c3, c1, c7]. Fewer
        // than 8 entries make get(7) throw before the banner is set.
        mCategoryData.add(categoryConfig.get(2));
        mCategoryData.add(categoryConfig.get(3));
        mCategoryData.add(categoryConfig.get(1));
        mCategoryData.add(categoryConfig.get(7));
        mListData = homeModel.getData().getDataConfig();
        // Cleared first, so that the load of a recreated view does not add the banner items twice.
        mBannerData.clear();
        // If the second block is missing, the exception is printed and the banner gets an empty
        // list, and setUI carries on.
        try {
            mBannerData.addAll(mListData.get(1).getData());//第一个是数据,第二个才是banner用的数据
        } catch (Exception e) {
            e.printStackTrace();
        }
        bannerView.setData(R.layout.item_home_banner, mBannerData, null);
        // Auto-play runs only with two or more items; a single item or an empty list stays still.
        if (mBannerData.size() > 1)
            bannerView.setAutoPlayAble(true);
        else bannerView.setAutoPlayAble(false);
        bannerView.setAdapter(new BGABanner.Adapter<View, HomeModel.DataBeanX.DataConfigBean.DataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                ImageView ivAd = (ImageView) itemView.findViewById(R.id.iv_ad);
                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                // Each banner item needs at least one image, and only the first is loaded.
                ImageLoaderManager.LoadImage(getContext(), model.getImageList().get(0), ivAd);
                tvTitle.setText(model.getTitle());
            }
        });
        bannerView.setDelegate(new BGABanner.Delegate<View, HomeModel.DataBeanX.DataConfigBean.DataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomeModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                WebHtmlActivity.runActivity(getContext(), model.get_id());
            }
        });
        // Removes the banner entry, when there is one, so that the list shows only the remaining
        // data blocks. This must happen after the banner items were copied above.
        if (mListData.size() > 1) {
            mListData.remove(1);
        }
        // Example: blocks [b0, b1, b2] put b1's items in the banner and [b0, b2] in the list.
        mAdapter.setNewData(mListData);
    }
}
