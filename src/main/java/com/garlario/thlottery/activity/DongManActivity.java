/*
 * Shows items from a remote endpoint in a three-column staggered grid, with a return button that
 * closes the screen. onCreate binds the views, builds the grid and adapter, then loads the first
 * batch with getDongmanData. When the user scrolls to the end, onLoadMoreRequested sends the same
 * request with the same parameters and appends what comes back. An empty or missing result, or an
 * error, ends load-more for the session.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.DongmanAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.DongmanModel;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class DongManActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private DongmanAdapter dongmanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongman);
        // Binding must precede initView, which uses rvContent.
        ButterKnife.bind(this);
        initView();
        getDongmanData();
    }

    private void initView() {
        // Three columns, items stacked vertically.
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvContent.setLayoutManager(mgr);
        dongmanAdapter = new DongmanAdapter(null);
        // The adapter calls onLoadMoreRequested when rvContent is scrolled to its last item.
        dongmanAdapter.setOnLoadMoreListener(this, rvContent);
        rvContent.setAdapter(dongmanAdapter);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }

    private void getDongmanData() {
        OkGo.<DongmanModel>get("http://route.showapi.com/1079-1")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<DongmanModel>() {
                    @Override
                    public void onSuccess(Response<DongmanModel> response) {
                        DongmanModel model = response.body();
                        // Replaces any existing items with the first batch.
                        dongmanAdapter.setNewData(model.getShowapi_res_body().getResult());
                    }

                    @Override
                    public void onError(Response<DongmanModel> response) {
                        T.showShort(DongManActivity.this, response.message());
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        OkGo.<DongmanModel>get("http://route.showapi.com/1079-1")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<DongmanModel>() {
                    @Override
                    public void onSuccess(Response<DongmanModel> response) {
                        DongmanModel model = response.body();
                        // A non-empty result is appended, and loadMoreComplete re-arms load-more.
                        // A null or empty result calls loadMoreEnd, which stops further requests.
                        if (model.getShowapi_res_body().getResult() != null && model.getShowapi_res_body().getResult().size() > 0) {
                            dongmanAdapter.addData(model.getShowapi_res_body().getResult());
                            dongmanAdapter.loadMoreComplete();
                        } else {
                            dongmanAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<DongmanModel> response) {
                        T.showShort(DongManActivity.this, response.message());
                        // Failure ends load-more rather than offering a retry, so no further pages
                        // are requested.
                        dongmanAdapter.loadMoreEnd();
                    }
                });
    }
}
