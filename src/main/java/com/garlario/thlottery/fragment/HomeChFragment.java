/*
 * Shows a home page with a lecture banner, three entry rows, a more-videos link and a two-column
 * grid of recommended courses. initData sets up the grid and fires two independent requests: one
 * fills the banner and the other fills the grid. Only the course request shows the waiting dialog,
 * and both report errors with a short toast of the response message. Clicks open other activities,
 * except the more-videos label, which calls setTab(2) on the host activity kept from onAttach.
 */
package com.garlario.thlottery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ArticleWorkActivity;
import com.garlario.thlottery.activity.MainChActivity;
import com.garlario.thlottery.activity.MaterialActivity;
import com.garlario.thlottery.activity.QuestionAnswerActivity;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.adapter.CourseVideoAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.draw.ArticleShowModel;
import com.garlario.thlottery.model.draw.HomeRecommentModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class HomeChFragment extends BaseFragment {
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.ll_other)
    LinearLayout llOther;
    @Bind(R.id.ll_article)
    LinearLayout llArticle;
    @Bind(R.id.ll_qa)
    LinearLayout llQa;
    @Bind(R.id.tv_more_video)
    IconTextView tvMoreVideo;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private CourseVideoAdapter courseAdapter;
    /**
     * Set in onAttach. The cast there throws ClassCastException if the fragment is attached to any
     * other activity type.
     */
    private MainChActivity mainActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainChActivity) activity;
    }
    String recommendUrl = "https://api.meiyuanbang.com/v3/course/recommend";

    public static HomeChFragment newInstance() {
        return new HomeChFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home_ch, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // setHasFixedSize(true) tells RecyclerView its size does not depend on adapter contents.
        // With nested scrolling off, the grid does not pass scroll events to a scrolling parent.
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        // Starts with null data, so the grid is empty until the course response arrives.
        courseAdapter = new CourseVideoAdapter(null);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setAdapter(courseAdapter);
        initBannerData();
        getServerData();
    }
    /**
     * No waiting dialog is shown for the banner, so it can fill in before or after the grid.
     */
    private void initBannerData() {
        OkGo.<ArticleShowModel>get("https://api.meiyuanbang.com/v3_0_2/lecture/list")
                .params("lecture_level1", "4")
                .params("rn", "5")
                .execute(new JsonCallback<ArticleShowModel>() {
                    @Override
                    public void onError(Response<ArticleShowModel> response) {
                        T.showShort(response.message());
                    }

                    @Override
                    public void onSuccess(Response<ArticleShowModel> response) {
                        ArticleShowModel articleShowModel = response.body();
                        setBannerData(articleShowModel.getData().getList());
                    }
                });
    }
    /**
     * Each item shows the title and the first image of its lecture, and a click opens the
     * lecture's url in WebActivity. The try covers only setting the data, adapter and delegate;
     * fillBannerItem runs later, as the banner fills its items, outside the try.
     */
    private void setBannerData(List<ArticleShowModel.DataBean.ListBean> listBeanList){
        try {
            banner.setData(R.layout.item_home_banner, listBeanList, null);
            banner.setAdapter(new BGABanner.Adapter<View,ArticleShowModel.DataBean.ListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, ArticleShowModel.DataBean.ListBean listBean, int position) {
                    ImageView iv_ad = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    // get(0) needs every lecture to carry at least one image.
                    ImageLoaderManager.LoadImage(getContext(),listBean.getImg().get(0).getImg(),iv_ad);
                    tv_title.setText(listBean.getTitle());
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View,ArticleShowModel.DataBean.ListBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, ArticleShowModel.DataBean.ListBean listBean, int position) {
                    WebActivity.runActivity(getContext(),listBean.getUrl());
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    private void getServerData() {
        // The dialog is shown before the request and hidden in onFinish, which runs after success
        // or error.
        showWaitingDialog("正在加载 !");
        OkGo.<HomeRecommentModel>get(recommendUrl)
                .execute(new JsonCallback<HomeRecommentModel>() {
                    @Override
                    public void onError(Response<HomeRecommentModel> response) {
                        T.showShort(response.message());
                    }

                    @Override
                    public void onSuccess(Response<HomeRecommentModel> response) {
                        HomeRecommentModel model = response.body();
                        // Only the first recommendation group's course list is shown, and the rest
                        // of the response is ignored.
                        courseAdapter.setNewData(model.getData().getCourse_recommend().get(0).getCourse_list());
                    }

                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });
    }
    /**
     * Maps each clickable view id to its destination. tv_more_video starts no activity and instead
     * asks the host to switch to tab index 2.
     */
    @OnClick({R.id.ll_other, R.id.ll_article, R.id.ll_qa, R.id.tv_more_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_article:
                startActivity(new Intent(getContext(), ArticleWorkActivity.class));
                break;
            case R.id.ll_qa:
                startActivity(new Intent(getContext(), QuestionAnswerActivity.class));
                break;
            case R.id.ll_other:
                startActivity(new Intent(getContext(), MaterialActivity.class));
                break;
            case R.id.tv_more_video:
                mainActivity.setTab(2);
                break;
        }
    }
}
