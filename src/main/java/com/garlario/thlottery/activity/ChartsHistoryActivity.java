/*
 * Shows the recent draw history for one lottery type: the starting screen passes a code and a
 * title as string extras, init reads them and sets the header, and initView sets up an empty list
 * and requests history for that code. A waiting dialog covers the request, and the parsed result
 * list becomes the adapter's data.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ChartsHistoryAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.ChartsHistoryModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 号码走势 历史开奖详情
 */

public class ChartsHistoryActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    private String mTypeCode;
    private String mTitle;
    private ChartsHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts_history);
        // init must run before initView because the request built in getHistoryServerData sends
        // mTypeCode, which init fills.
        init();
        initView();
    }

    private void init() {
        // A missing extra leaves mTypeCode null.
        mTypeCode = getIntent().getStringExtra("code");
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
    }

    private void initView() {
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChartsHistoryAdapter(this, null);
        mRvContent.setAdapter(mAdapter);
        getHistoryServerData();
    }

    private void getHistoryServerData() {
        showWaitingDialog("正在加载!");
        OkGo.<ChartsHistoryModel>get("http://route.showapi.com/44-2").params("showapi_appid", "YOUR_SHOWAPI_APPID").params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", mTypeCode).params("count", 30).params("endTime", "")
                .execute(new JsonCallback<ChartsHistoryModel>() {
                    @Override
                    public void onSuccess(Response<ChartsHistoryModel> response) {
                        ChartsHistoryModel pastModel = response.body();
                        // The result list from the response body goes straight to the adapter
                        // without filtering.
                        setUI(pastModel.getShowapi_res_body().getResult());
                    }

                    // onFinish runs after the request completes whether or not it succeeded, so
                    // the dialog opened at the start is closed on failure too.
                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });
    }

    private void setUI(List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        mAdapter.setNewData(list);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
