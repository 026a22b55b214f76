/*
 * Tab showing the same news banner as Home15Fragment above a list of matches. It inflates the same
 * frag_home15 layout and, once first visible, sets up the list with an empty adapter and starts
 * two independent requests. The banner request fetches the JSONP news response and shows at most
 * four items. The match request loads up to 80 matches and keeps only those with both team logos.
 * Unlike Home15Fragment, nothing here hides a waiting dialog.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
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

public class Home16Fragment extends BaseFragment {

    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.rv_content1)
    RecyclerView rvContent1;
    private ScoreListAdapter contentAdapter;

    public Home16Fragment() {
    }

    public static Home16Fragment newInstance() {
        return new Home16Fragment();
    }

    @Override
    public View initView() {
        // Shares the frag_home15 layout, which is why the binder's banner and rv_content1 ids must
        // exist there for both fragments.
        View view = View.inflate(getActivity(), R.layout.frag_home15, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        rvContent1.setHasFixedSize(true);
        rvContent1.setNestedScrollingEnabled(false);
        // The adapter starts without data and is filled by initContentData's callback.
        contentAdapter = new ScoreListAdapter(null);
        rvContent1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent1.setAdapter(contentAdapter);
        initBanner();
        initContentData();
    }

    /**
     * Same JSONP URL as Home15Fragment; the callback=jsonp1 wrapper is what initBanner's
     * substring(7, length - 1) strips.
     */
    String headUrl = "https://m.qmcai.com/support/cmsv2/information/queryContent?" +
            "parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22jc%22," +
            "%22offset%22:0,%22size%22:15,%22platform%22:%22html%22,%22version%22:" +
            "%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22," +
            "%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22," +
            "%22productName%22:%22qmcp%22%7D&callback=jsonp1";

    private void initBanner() {
        OkGo.<String>get(headUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // With body jsonp1({...}), index 7 is just past 'jsonp1(' and length - 1
                        // drops the closing ')', leaving the JSON object.
                        NewsModel newsModel = Convert.fromJson(body.substring(7, body.length() - 1), NewsModel.class);
                        setBannerData(newsModel.getData().getDataConfig().getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T.showShort(getContext(), response.message());
                    }
                });
    }

    /**
     * Shows at most four items. A list of, say, six is replaced by a new list of its first four,
     * while four or fewer are passed on as given.
     */
    private void setBannerData(List<NewsModel.DataBeanX.DataConfigBean.DataBean> images) {
        List<NewsModel.DataBeanX.DataConfigBean.DataBean> temp = new ArrayList<>();
        if (images.size() > 4) {
            temp.add(images.get(0));
            temp.add(images.get(1));
            temp.add(images.get(2));
            temp.add(images.get(3));
            images = temp;
        }
        try {
            // The try only covers registering data, adapter and delegate. fillBannerItem and
            // onBannerItemClick run later, when the banner fills or an item is tapped.
            banner.setData(R.layout.item_home_banner, images, null);
            banner.setAdapter(new BGABanner.Adapter<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, final NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    ImageView ivBanner = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                    // Each item shows only the first image of its image list and its title.
                    ImageLoaderManager.LoadImage(getContext(), model.getImageList().get(0), ivBanner);
                    title.setText(model.getTitle());
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    // A tap opens WebHtmlActivity with the tapped item's id.
                    WebHtmlActivity.runActivity(getContext(), model.get_id());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initContentData() {
        // Asks for the first page of up to 80 matches; JsonCallback delivers the body already
        // parsed as ScoreHomeVO.
        OkGo.<ScoreHomeVO>get("http://www.buyinball.com/app-web/api/match/qry_matchs?page_size=80&league_id=&status=1&match_diff_day=0&page_index=1&is_has_top=1")
                .execute(new JsonCallback<ScoreHomeVO>() {
                    @Override
                    public void onSuccess(Response<ScoreHomeVO> response) {
                        final ScoreHomeVO info = response.body();
                        List<QryMatchsBean.DataBean> matches = new ArrayList<>();
                        // The loop copies matches in order into a new list, so the adapter
                        // receives only those passing the logo check. For three matches where the
                        // second lacks a guest logo, matches ends with the first and third.
                        for (int i = 0; i < info.getQry_matchs().getData().size(); i++) {
                            // TextUtils.isEmpty treats null and "" as missing, so a match lacking
                            // either logo is skipped.
                            if (TextUtils.isEmpty(info.getQry_matchs().getData().get(i).getHome_team_logo()) ||
                                    TextUtils.isEmpty(info.getQry_matchs().getData().get(i).getGuest_team_logo())) {
                                continue;
                            }
                            matches.add(info.getQry_matchs().getData().get(i));
                        }
                        // The filtered list is set even when it is empty.
                        contentAdapter.setNewData(matches);
                    }
                });
    }
}
