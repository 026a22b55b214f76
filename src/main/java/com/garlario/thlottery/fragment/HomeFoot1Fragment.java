/*
 * Shows a fragment page with a news banner, two entry rows that open the notes and feedback
 * screens, and a list of matches. Views are bound in initView, but both network loads start only
 * when onFragmentFirstVisible calls initMyData. initMyData first installs an empty
 * ScoreListAdapter, so the match response can later swap in its filtered list. initBanner fetches
 * a wrapped JSON body, strips the wrapper, parses it and passes the items to setBannerData, which
 * fills the banner and makes each item open WebHtmlActivity by id.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.adapter.ScoreListAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.model.score.ScoreHomeVO;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFoot1Fragment extends BaseFragment {
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.ll_model_1)
    LinearLayout llModel1;
    @Bind(R.id.ll_model_2)
    LinearLayout llModel2;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Created in initMyData before the request is sent, because the match callback writes into it.
     */
    private ScoreListAdapter mAdapter;

    public static HomeFoot1Fragment newInstance() {
        return new HomeFoot1Fragment();
    }

    @Override
    public View initView() {
        // The inflated view is also the ButterKnife source, so every @Bind id must exist in this
        // layout or bind throws.
        View headView = View.inflate(getActivity(), R.layout.frag_home_foot1, null);
        ButterKnife.bind(this, headView);
        return headView;
    }

    public void initMyData() {
        rvContent.setHasFixedSize(true);
        // With nested scrolling off, the list does not start nested scrolling of its own.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ScoreListAdapter(null);
        rvContent.setAdapter(mAdapter);
        // Only one page is requested, so at most page_size matches can appear, and the logo filter
        // below may remove more.
        OkGo.<ScoreHomeVO>get("http://www.buyinball.com/app-web/api/match/qry_matchs?page_size=80&league_id=&status=1&match_diff_day=0&page_index=1&is_has_top=1")
                .execute(new JsonCallback<ScoreHomeVO>() {
                    @Override
                    public void onSuccess(Response<ScoreHomeVO> response) {

                        ScoreHomeVO receiveVO = response.body();
                        List<QryMatchsBean.DataBean> list = new ArrayList<>();
                        // Keeps only matches where both team logos are non-empty.
                        // TextUtils.isEmpty also treats null as empty.
                        for (int i = 0; i < receiveVO.getQry_matchs().getData().size(); i++) {
                            if (!TextUtils.isEmpty(receiveVO.getQry_matchs().getData().get(i).getHome_team_logo()) && !TextUtils.isEmpty(receiveVO.getQry_matchs().getData().get(i).getGuest_team_logo())) {
                                list.add(receiveVO.getQry_matchs().getData().get(i));
                            }
                        }
                        // For example, 80 received matches of which 5 lack a guest logo give 75
                        // rows.
                        mAdapter.setNewData(list);
                    }
                });
        // The banner request goes out right after the match request without waiting for it, so
        // either callback may run first; they touch different views.
        initBanner();
    }

    /**
     * The callback parameter at the end of this query names the wrapper that initBanner strips
     * from the response.
     */
    String headUrl = "https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22jc%22,%22offset%22:0,%22size%22:15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";

    private void initBanner() {
        OkGo.<String>get(headUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // Drops 7 leading characters and 1 trailing one: with callback=jsonp1, a
                        // body jsonp1({...}) becomes {...}. A body shorter than 8 characters makes
                        // substring throw.
                        json = json.substring(7, json.length() - 1);
                        NewsModel newsModel = Convert.fromJson(json, NewsModel.class);
                        setBannerData(newsModel.getData().getDataConfig().getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only this request reports failure; the match request has no onError
                        // override here.
                        T.showShort(getContext(), response.message());
                    }
                });
    }

    /**
     * Shows at most the first four items. With four or fewer,
     * the given list itself is passed to the banner without copying.
     */
    private void setBannerData(List<NewsModel.DataBeanX.DataConfigBean.DataBean> data) {
        List<NewsModel.DataBeanX.DataConfigBean.DataBean> bannerData = new ArrayList<>();
        // For example, 10 items give a banner of items 0 to 3, while 3 items are shown as they
        // are.
        if (data.size() > 4) {
            bannerData.add(data.get(0));
            bannerData.add(data.get(1));
            bannerData.add(data.get(2));
            bannerData.add(data.get(3));
        } else bannerData = data;
        // Any exception while configuring the banner is printed and swallowed, leaving the banner
        // in whatever state it had reached.
        try {
            banner.setData(R.layout.item_home_banner, bannerData, null);
            banner.setAdapter(new BGABanner.Adapter<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    ImageView ivAd = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    // Each item shows only the first entry of its image list, so that list must
                    // not be empty.
                    ImageLoaderManager.LoadImage(getContext(), model.getImageList().get(0), ivAd);
                    tvTitle.setText(model.getTitle());
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    // Passes the item's _id rather than its position, so the opened page does not
                    // depend on the four-item cut.
                    WebHtmlActivity.runActivity(getContext(), model.get_id());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_model_1, R.id.ll_model_2})
    public void onViewClicked(View view) {
        // The @OnClick list and the switch cases name the same two ids; an id added to one must be
        // added to the other.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_model_1:
                intent = new Intent(getContext(), NotesActivity.class);
                break;
            case R.id.ll_model_2:
                intent = new Intent(getContext(), FeedBackActivity.class);
                break;
        }
        getContext().startActivity(intent);
    }

    @Override
    protected void onFragmentFirstVisible() {
        initMyData();
    }
}
