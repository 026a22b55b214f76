/*
 * Lists lottery types from a remote web API: initView sets up an empty list adapter and starts an
 * asynchronous GET, and when the JSON callback delivers the parsed model, setUI filters the
 * results into resultBeans and hands that list to the adapter.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ChartsListAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 号码走势
 */

public class ChartsActivity extends BaseActivity {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.tv_return)
    IconTextView mTvReturn;

    private ChartsListAdapter mAdapter;
    /**
     * Holds the entries setUI keeps and becomes the adapter's data.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();

    public static ChartsActivity newInstance() {
        return new ChartsActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        initView();
    }

    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only once the request succeeds and setUI
        // supplies them.
        mAdapter = new ChartsListAdapter(this, null);
        rvContent.setAdapter(mAdapter);
        // Only onSuccess is overridden here, so nothing in this class reacts to a failed request.
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID").params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
                    @Override
                    public void onSuccess(Response<LotteryTypeModel> response) {
                        LotteryTypeModel lotteryTypeModel = response.body();
                        setUI(lotteryTypeModel);
                    }
                });
    }

    private void setUI(LotteryTypeModel lotteryTypeModel) {
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> list = lotteryTypeModel.getShowapi_res_body().getResult();
        for (int i = 0; i < list.size(); i++) {
            // Skips any entry with a non-empty area or whose issuer is 境外; for example, an entry
            // with area "" and another issuer is kept, while one with area "x" is dropped
            // regardless of issuer.
            if (!(list.get(i).getArea().equals("")) || list.get(i).getIssuer().equals("境外")) {
                continue;
            }
            resultBeans.add(list.get(i));
        }
        mAdapter.setNewData(resultBeans);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
