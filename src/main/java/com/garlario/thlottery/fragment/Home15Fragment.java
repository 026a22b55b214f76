/*
 * Tab combining a news banner and a list of recent videos. Nothing is set up until
 * onFragmentFirstVisible, which prepares the list with an empty adapter and then starts two
 * independent requests. The banner request fetches a JSONP response, strips its wrapper, parses it
 * and hands the items to setBannerData. The video query loads Video records from Bmob into the
 * adapter. Only the video query hides the waiting dialog.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.adapter.SportVideoAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.bmob.Video;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Home15Fragment extends BaseFragment {

    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.rv_content1)
    RecyclerView rvContent1;
    private SportVideoAdapter videoAdapter;

    public Home15Fragment() {
    }

    public static Home15Fragment newInstance() {
        return new Home15Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home15, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The list keeps a fixed size regardless of adapter content changes and does not take part
        // in nested scrolling.
        rvContent1.setHasFixedSize(true);
        rvContent1.setNestedScrollingEnabled(false);
        // The adapter starts without data and is filled only by the video query's callback.
        videoAdapter = new SportVideoAdapter(null);
        rvContent1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent1.setAdapter(videoAdapter);
        initBanner();
        initVideoData();
    }

    /**
     * The callback=jsonp1 parameter asks for a JSONP reply; initBanner's substring relies on that
     * exact wrapper name.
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
                        String body=response.body();
                        // For a body of the form jsonp1({...}), skipping the 7 characters of
                        // 'jsonp1(' and dropping the final ')' leaves just the JSON object for
                        // Convert.fromJson.
                        NewsModel newsModel= Convert.fromJson(body.substring(7,body.length()-1),NewsModel.class);
                        setBannerData(newsModel.getData().getDataConfig().getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T.showShort(getContext(), response.message());
                    }
                });
    }

    /**
     * Shows at most four items. Longer lists are cut to their first four, while four or fewer are
     * shown as given.
     */
    private void setBannerData(List<NewsModel.DataBeanX.DataConfigBean.DataBean> images) {
        // temp is only used when the list is longer than four; otherwise the given list object is
        // shown directly.
        List<NewsModel.DataBeanX.DataConfigBean.DataBean> temp=new ArrayList<>();
        if(images.size()>4){
            temp.add(images.get(0));
            temp.add(images.get(1));
            temp.add(images.get(2));
            temp.add(images.get(3));
            images=temp;
        }
        // Only exceptions from setting data, adapter and delegate are caught and printed. The two
        // callbacks run later, when the banner fills or taps an item, outside this try.
        try {
            banner.setData(R.layout.item_home_banner, images, null);
            banner.setAdapter(new BGABanner.Adapter<View, NewsModel.DataBeanX.DataConfigBean.DataBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, final NewsModel.DataBeanX.DataConfigBean.DataBean model, int position) {
                    ImageView ivBanner = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                    // Only the first entry of each item's image list is shown, next to the item's
                    // title.
                    ImageLoaderManager.LoadImage(getContext(),model.getImageList().get(0),ivBanner);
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

        }catch (Exception e){e.printStackTrace();}

    }

    private void initVideoData() {
        BmobQuery<Video> query = new BmobQuery<>();
        // A leading minus sorts by createdAt descending, so with limit 10 and skip 0 the query
        // returns the ten newest videos.
        query.order("-createdAt");
        query.setLimit(10);
        query.setSkip(0);
        query.findObjects(new FindListener<Video>() {

            @Override
            public void done(List<Video> lists, BmobException e) {
                // On an error or an empty result the adapter is left unchanged, so on first load
                // the list stays empty.
                if (e == null && lists.size() > 0) {
                    videoAdapter.setNewData(lists);
                }
                // Runs whatever the outcome, and is the only place in this fragment that hides the
                // waiting dialog.
                hideWaitingDialog();
            }
        });
    }
}
