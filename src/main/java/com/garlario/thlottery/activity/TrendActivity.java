/*
 * Shows current draw results for up to nine lottery types in a list. initData requests the type
 * list, and its success callback hands the body to getListData. That method drops types whose
 * issuer is 境外, then fires one result request per remaining type, at most nine. Each response adds
 * to listDatas, and answered counts finished requests so that the last one to finish assigns icons
 * and gives the collected list to the adapter. The waiting dialog covers only the first request.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.Trend8Adapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.fragment.TrendFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TrendActivity extends BaseActivity {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.tv_return)
    TextView tvReturn;

    private Trend8Adapter mAdapter;

    /**
     * Icons are matched to results by position in listDatas, which follows arrival order. At most
     * nine results are collected, so only the first nine of the 15 entries are ever read.
     */
    private int[] mItemImgs = new int[]{R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_dlt,R.mipmap.ic_fc3d,R.mipmap.ic_ssq,R.mipmap.ic_jl,
                                        R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_jz,R.mipmap.ic_jc,
                                        R.mipmap.ic_jl,R.mipmap.ic_jz,R.mipmap.ic_jc};

    /**
     * Types kept after filtering; index j picks the code for the j-th result request.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();

    /**
     * Counts finished result requests in the current round and is compared with total in each
     * onFinish.
     */
    private int answered = 0;

    public static TrendFragment newInstance() {

        return new TrendFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend);
        initData();
    }


    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData fills it once every result request has finished.
        mAdapter = new Trend8Adapter(TrendActivity.this,null);
        rvContent.setAdapter(mAdapter);
        showWaitingDialog("正在加载!");
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")  // 返回状态码的判断和数据的解析，放到Callback中去实现
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
                    @Override
                    public void onSuccess(Response<LotteryTypeModel> response) {
                        LotteryTypeModel body = response.body();
                        getListData(body);
                    }


                    @Override
                    public void onFinish() {
                        // Hides the dialog whether the type request succeeded or not; the per-type
                        // requests started from onSuccess carry on without it.
                        hideWaitingDialog();
                    }
                });
    }

    private void getListData(LotteryTypeModel body) {
        // Resetting here makes the completion count start from zero for this batch of requests.
        answered = 0;
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> result = body.getShowapi_res_body().getResult();
        for (int i = 0; i < result.size(); i++) {
            String issuer = result.get(i).getIssuer();
            if(!issuer.equals("境外")){
                resultBeans.add(result.get(i));
            }
        }
        // Caps the request count at nine: 12 kept types give 9 requests and 5 kept types give 5.
        // With none kept, no request is made and the list stays empty.
        int totalSize = 9;
        if(resultBeans.size()>9){
            totalSize = 9;
        }else{
            totalSize = resultBeans.size();
        }
        for (int j = 0; j < totalSize; j++) {
            // Copied to a final local so the anonymous callback can compare answered against it.
            final int total = totalSize;
            // Each request sends one kept type's code, picked by index j, with an empty expect
            // value.
            OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")  // 返回状态码的判断和数据的解析，放到Callback中去实现
                    .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                    .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                    .params("code",resultBeans.get(j).getCode())
                    .params("expect","")
                    .execute(new JsonCallback<LotteryCurrentModel>() {
                        @Override
                        public void onSuccess(Response<LotteryCurrentModel> response) {
                            LotteryCurrentModel body = response.body();
                            // A response with no result is still counted in onFinish, so the
                            // completion check can fire even when some types return nothing.
                            if(body.getShowapi_res_body().getResult()!=null){
                                listDatas.add(body.getShowapi_res_body().getResult());
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Every request is counted, failed or not. Only the one that brings
                            // the count up to total applies icons and pushes the list to the
                            // adapter.
                            answered++;
                            if(answered == total){
                                for (int i = 0; i < listDatas.size(); i++) {
                                    listDatas.get(i).setImageid(mItemImgs[i]);
                                }
                                mAdapter.setNewData(listDatas);
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
