/*
 * Shows a paged vertical list fetched ten items at a time, with a return button that closes the
 * screen. onCreate binds the views, builds the list and adapter, then loads page 1 with
 * getEnglishData. Each scroll to the end calls onLoadMoreRequested, which requests the next page
 * through mPage and appends the result. An empty or missing page ends paging. A failed page steps
 * mPage back and shows the adapter's retry state, so the same page is requested again.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.EnglishAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.EnglishModel;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class EnglishActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private EnglishAdapter englishAdapter;
    /**
     * Number of the last page requested. getEnglishData sets it to 1, and each load-more first
     * increments it. A failed load-more decrements it.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english);
        ButterKnife.bind(this);
        initView();
        getEnglishData();
    }

    /**
     * Must run after ButterKnife.bind, since it uses rvContent.
     */
    private void initView() {
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        rvContent.setLayoutManager(mgr);
        englishAdapter = new EnglishAdapter(null);
        englishAdapter.setOnLoadMoreListener(this, rvContent);
        rvContent.setAdapter(englishAdapter);
    }


    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }

    private void getEnglishData() {
        // Resetting here makes the first load-more ask for page 2.
        mPage = 1;
        // "count" asks for ten items per page.
        OkGo.<EnglishModel>get("http://route.showapi.com/" + "1211-1")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("count", "10")
                .params("page", mPage)
                .execute(new JsonCallback<EnglishModel>() {
                    @Override
                    public void onSuccess(Response<EnglishModel> response) {
                        EnglishModel model = response.body();
                        // Replaces any existing rows with page 1.
                        englishAdapter.setNewData(model.getShowapi_res_body().getData());

                    }

                    @Override
                    public void onError(Response<EnglishModel> response) {
                        T.showShort(EnglishActivity.this, response.message());

                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after the first load mPage is 1, so this request asks for page 2. If it fails,
        // mPage returns to 1 and the retry asks for page 2 again.
        mPage++;
        OkGo.<EnglishModel>get("http://route.showapi.com/" + "1211-1")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("count", "10")
                .params("page", mPage)
                .execute(new JsonCallback<EnglishModel>() {
                    @Override
                    public void onSuccess(Response<EnglishModel> response) {
                        EnglishModel model = response.body();
                        // A null at any level of the response ends paging instead of appending.
                        if (model != null && model.getShowapi_res_body() != null && model.getShowapi_res_body().getData() != null) {
                            List<EnglishModel.ShowapiResBodyBean.DataBean> resultList = model.getShowapi_res_body().getData();
                            // A non-empty page is appended and loadMoreComplete re-arms load-more.
                            // An empty page means no more data, so loadMoreEnd stops further
                            // requests.
                            if (resultList.size() > 0) {
                                englishAdapter.addData(resultList);
                                englishAdapter.loadMoreComplete();
                            } else {
                                englishAdapter.loadMoreEnd();
                            }
                        } else {
                            englishAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<EnglishModel> response) {
                        T.showShort(EnglishActivity.this, response.message());
                        // Steps back, so the retry asks for the page that failed.
                        mPage--;
                        // Shows the adapter's failed-load state, from which load-more can be
                        // requested again.
                        englishAdapter.loadMoreFail();
                    }
                });
    }
}
