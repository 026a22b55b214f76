/*
 * Lists question-and-answer items fetched over HTTP with OkGo, ten per request. Pull-to-refresh
 * loads the first page, and the adapter's load-more callback loads the rest. Paging is keyed, not
 * counted: each request sends lastid, the catid of the last item received, and onRefresh clears it
 * to start over. Both requests share the url field and the adapter; setRefreshing drives the
 * spinner and showToast reports errors in a Snackbar.
 */
package com.garlario.thlottery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.QuesionAnswerAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.draw.QaModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class QuestionAnswerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private QuesionAnswerAdapter mAdapter;
    /**
     * Cursor for the next page. It is empty before the first load and after each refresh, and set
     * to the last item's catid after each non-empty response; an empty page leaves it unchanged.
     */
    private String lastid = "";
    private String url = "https://api.meiyuanbang.com/v3_0_2/qa/list";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_qa);
        initView();
    }

    private void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuesionAnswerAdapter(null);
        rvContent.setAdapter(mAdapter);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, rvContent);
        // Shows the spinner and asks for the first page directly, since registering the refresh
        // listener starts no load by itself.
        setRefreshing(true);
        onRefresh();

    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Cleared before the request so the server returns the first page again, whatever page the
        // list had reached.
        lastid = "";
        OkGo.<QaModel>get(url)
                .params("rn", "10")
                .params("lastid", lastid)
                .execute(new JsonCallback<QaModel>() {
                    @Override
                    public void onError(Response<QaModel> response) {
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<QaModel> response) {
                        QaModel body = response.body();
                        // Replaces the whole list, dropping pages loaded earlier, and the cursor
                        // restarts from this page's last item.
                        mAdapter.setNewData(body.getData());
                        if (body.getData() != null && body.getData().size() != 0){
                            lastid = body.getData().get(body.getData().size() - 1).getCatid();
                        }
                    }

                    @Override
                    public void onFinish() {
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends lastid as the last successful response left it. On an error, loadMoreFail lets the
        // adapter offer another try with the same cursor.
        OkGo.<QaModel>get(url)
                .params("rn", "10")
                .params("lastid", lastid)
                .execute(new JsonCallback<QaModel>() {
                    @Override
                    public void onError(Response<QaModel> response) {
                        showToast(response.message());
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<QaModel> response) {
                        QaModel body = response.body();
                        if (body.getData() != null && body.getData().size() != 0) {
                            mAdapter.addData(body.getData());
                            mAdapter.loadMoreComplete();
                            if (body.getData() != null && body.getData().size() != 0) {
                                lastid = body.getData()
                                        .get(body.getData().size() - 1)
                                        .getCatid();
                            }
                        } else {
                            // An empty or missing page calls loadMoreEnd, which stops the adapter
                            // from asking for more.
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either outcome, so a pull made during a load-more is
                        // also cleared.
                        setRefreshing(false);
                    }
                });
    }

    public void showToast(String msg) {
        Snackbar.make(rvContent, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The change is posted to refreshLayout's queue, so a call made from onCreate takes effect
     * once the view is attached. refreshing is final so the Runnable can read it.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
