/*
 * Shows a lottery home tab: a header with the latest ssq draw, a list of the latest draws for up
 * to nine lottery types whose issuer is not "境外", and four tiles that open other screens.
 * initMyData sets up an empty adapter, requests the ssq draw for the header and then calls
 * initDataMy to fetch the type list. getListData sends one draw request per kept type, and each
 * response adds its result to listDatas. The shared counter size decides when every request has
 * ended, and at that point the collected list is handed to the adapter in one call.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.Trend8Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Home9Fragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.iv_icon)
    RoundImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_qi)
    TextView tvQi;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_open)
    LinearLayout llOpen;
    @Bind(R.id.ll_model_1)
    LinearLayout llModel1;
    @Bind(R.id.ll_model_2)
    LinearLayout llModel2;
    @Bind(R.id.ll_model_3)
    LinearLayout llModel3;

    /**
     * Types kept after the issuer filter; getListData reads request codes from the first nine of
     * them.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Holds draw results in the order their responses arrived, not the order the requests were
     * sent, so row order can change between loads.
     */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();
    private Trend8Adapter mAdapter;
    /**
     * Counts ended per-type requests, failed or not. The list goes to the adapter when this equals
     * the number of requests sent.
     */
    private int size = 0;
    /**
     * Icons are given out by row position once all requests have ended. With at most nine rows,
     * only the first nine entries are ever reached.
     */
    private int[] mlistImgs = {R.mipmap.ic_csxw, R.mipmap.ic_gpc, R.mipmap.ic_jl, R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq, R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq, R.mipmap.ic_jl, R.mipmap.ic_csxw, R.mipmap.ic_gpc, R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc, R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc};


    public static Home9Fragment newInstance() {
        return new Home9Fragment();
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home9, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Runs on first visibility. It starts the ssq header request and the type-list request in
     * parallel. The adapter starts with null data, so the list stays empty until every per-type
     * request has ended.
     */
    public void initMyData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Trend8Adapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        //双色球
        OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", "ssq")
                .params("expect","")
                .execute(new JsonCallback<LotteryCurrentModel>() {
                    @Override
                    public void onSuccess(Response<LotteryCurrentModel> response) {
                        LotteryCurrentModel currentModel = response.body();
                        setLotteryUI(currentModel);
                    }


                    @Override
                    public void onFinish() {
                        // The dialog is hidden on finish, whether the header request succeeded or
                        // failed.
                        hideWaitingDialog();
                    }
                });

        // This runs without waiting for the header request, so the two responses can arrive in
        // either order. They write to separate views.
        initDataMy();
    }


    /**
     * currentModel and its res body must be non-null. Only a missing result is handled here.
     */
    private void setLotteryUI(LotteryCurrentModel currentModel) {
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean resultBean = currentModel.getShowapi_res_body().getResult();
        // A response without a result (a service error) leaves the header as it is.
        if (resultBean == null) {
            return;
        }
        // An expect of 123 is shown as 第123期.
        tvQi.setText("第" + resultBean.getExpect() + "期");
        tvTime.setText(resultBean.getTime());
        // The open code is split at "+" into a red part and a blue part: "01,05,12,20,28,33+07"
        // gives six red balls and one blue. The "+" is escaped because split takes a regex.
        String[] openParts = resultBean.getOpenCode().split("\\+");
        String[] ballred = openParts[0].split(",");
        // Without a "+", split returns the whole string as the only part, so ballblue stays empty
        // and only red balls are drawn.
        String[] ballblue = new String[0];
        if (openParts.length > 1) ballblue = openParts[1].split(",");
        // 开奖号码
        llOpen.removeAllViews();
        // The old balls were removed just above, so a reload replaces the row instead of appending
        // to it. Red balls keep the item layout's own background.
        if (ballred != null)
            for (int i = 0; i < ballred.length; i++) {
                View view = View.inflate(getContext(), R.layout.item_lottery_number4, null);
                TextView ball = (TextView) view.findViewById(R.id.tv_number);
                ball.setText(ballred[i]);
                llOpen.addView(view);
            }
        if (ballblue != null) {
            for (int i = 0; i < ballblue.length; i++) {
                View view = View.inflate(getContext(), R.layout.item_lottery_number4, null);
                TextView ball = (TextView) view.findViewById(R.id.tv_number);
                // Blue balls differ from red ones only in this background. They are added after
                // the red ones, so they sit at the end of the row.
                ball.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                ball.setText(ballblue[i]);
                llOpen.addView(view);
            }
        }

    }


    /**
     * Requests the full type list, and on success getListData filters it and starts the per-type
     * requests. On error the dialog is hidden here, because no per-type request will run to hide
     * it.
     */
    public void initDataMy() {
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
                    @Override
                    public void onSuccess(Response<LotteryTypeModel> response) {
                        LotteryTypeModel model = response.body();
                        getListData(model);
                    }


                    @Override
                    public void onError(Response<LotteryTypeModel> response) {
                        hideWaitingDialog();
                    }

                });
    }


    private void getListData(LotteryTypeModel model) {
        // Clearing both lists and the counter lets a second load start from scratch instead of
        // adding to the previous load's rows and count.
        resultBeans.clear();
        listDatas.clear();
        size = 0;
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> types = model.getShowapi_res_body().getResult();
        for (int i = 0; i < types.size(); i++) {
            // Only types whose issuer is not "境外" are kept, in the order the response lists them.
            if (!types.get(i).getIssuer().equals("境外")) {
                resultBeans.add(types.get(i));
            }
        }
        // Caps the requests at nine: 12 kept types send 9 requests and 5 send 5. With none kept,
        // no request is sent, size never matches, and the list stays empty.
        int num = 9;
        if (resultBeans.size() <= 9) num = resultBeans.size();
        for (int i = 0; i < num; i++) {
            // num is reassigned above, so the anonymous callback needs this final copy to compare
            // against.
            final int finalNum = num;
            OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                    .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                    .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                    .params("code", resultBeans.get(i).getCode())
                    .params("expect", "")
                    .execute(new JsonCallback<LotteryCurrentModel>() {
                        @Override
                        public void onSuccess(Response<LotteryCurrentModel> response) {
                            // A body without a res body throws inside the try and is only logged,
                            // so that type adds no row.
                            try {
                                LotteryCurrentModel current = response.body();
                                // A response with a null result still counts toward size in
                                // onFinish. That type simply gets no row and does not hold up
                                // the list.
                                if (current.getShowapi_res_body().getResult() != null) {
                                    listDatas.add(current.getShowapi_res_body().getResult());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onFinish() {
                            // This runs once per request, so the dialog is hidden as soon as the
                            // first request ends.
                            hideWaitingDialog();
                            // Every request is counted when it ends, failed or not. The list
                            // appears once every request has ended.
                            size++;
                            // Example: with num 9, seven successes carrying results and two
                            // failures bring size to 9 at the last finish and give a seven-row
                            // list.
                            if (size == finalNum) {
                                //更换列表图片
                                for (int k = 0; k < listDatas.size(); k++) {
                                    // Icon k goes to row k, so a row's icon depends on its arrival
                                    // position, not on its lottery type.
                                    listDatas.get(k).setImageid(mlistImgs[k]);
                                }
                                mAdapter.setNewData(listDatas);
                            }
                        }

                    });
        }
    }


    /**
     * Opens the screen for the tapped tile. Only tile 2 adds an extra, code "ssq", for
     * RandomNumActivity. Clicks reach here through the binder's debounced listeners.
     */
    @OnClick({R.id.ll_model_1, R.id.ll_model_2, R.id.ll_model_3, R.id.ll_model_4})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_model_1:
                intent = new Intent(getContext(), OcrActivity.class);
                break;
            case R.id.ll_model_2:
                intent = new Intent(getContext(), RandomNumActivity.class);
                intent.putExtra("code", "ssq");
                break;
            case R.id.ll_model_3:
                intent = new Intent(getContext(), TrickActivity.class);
                break;
            case R.id.ll_model_4:
                intent = new Intent(getContext(), OpenActivity.class);
                break;
        }
        getContext().startActivity(intent);
    }


    @Override
    protected void onFragmentFirstVisible() {
        initMyData();
    }
}
