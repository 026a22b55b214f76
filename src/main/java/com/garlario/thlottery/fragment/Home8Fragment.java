/*
 * Shows a home screen with a header for the latest draw of the fixed code ssq and a list of up to
 * nine lottery types with their latest draws. initView inflates and binds the layout. initData
 * sets up the empty list, requests the header draw, and starts the type request without waiting.
 * getListData fans out one request per kept type. It counts finished requests in size, and when
 * the count equals the number sent it assigns icons and publishes the collected rows. Tapping one
 * of three panels opens a matching screen.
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

public class Home8Fragment extends BaseFragment {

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

    private Trend8Adapter mAdapter;
    /**
     * Types kept after filtering, in the order the service returned them; only the first nine are
     * queried.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<LotteryTypeModel.ShowapiResBodyBean.ResultBean>();
    /**
     * Latest results gathered from the per-type requests, in the order the responses arrived.
     */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<LotteryCurrentModel.ShowapiResBodyBean.ResultBean>();
    /**
     * Number of per-type requests that have ended, successful or not; compared with maxSize in
     * onFinish.
     */
    private int size = 0;
    /**
     * Icons are assigned by row position. There are 18 entries, more than the at most nine rows,
     * so the index stays in range.
     */
    private int[] mlistImgs = {R.mipmap.ic_csxw, R.mipmap.ic_gpc, R.mipmap.ic_jl, R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq,
            R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq, R.mipmap.ic_jl, R.mipmap.ic_csxw, R.mipmap.ic_gpc,
            R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc, R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc
    };

    public static Home8Fragment newInstance() {
        return new Home8Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home8, null);
        // The @Bind fields are null until this call, so any code that reads them must run after
        // initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty. getListData fills it once every per-type request has ended.
        mAdapter = new Trend8Adapter(getContext(), null);
        rvContent.setAdapter(mAdapter);

        // The header request. onFinish hides the waiting dialog whether the request succeeded or
        // failed; setLotteryUI runs only on success.
        OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", "ssq")
                .params("expect", "")
                .execute(new JsonCallback<LotteryCurrentModel>() {
                    @Override
                    public void onSuccess(Response<LotteryCurrentModel> response) {
                        LotteryCurrentModel model = response.body();
                        setLotteryUI(model);
                    }

                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });
        // Runs at once, so the header request and the type request are in flight together.
        initDataMy();
    }

    private void setLotteryUI(LotteryCurrentModel model) {
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean resultBean = model.getShowapi_res_body().getResult();
        // A response without a result (a service error) leaves the header as it is.
        if (resultBean == null) {
            return;
        }
        // For example, expect 123 gives 第123期.
        tvQi.setText("第" + resultBean.getExpect() + "期");
        tvTime.setText(resultBean.getTime());

        String red = "";
        String blue = "";
        String[] reds = new String[]{};
        String[] blues = new String[]{};

        //双色球单独显示
        String[] openCode = resultBean.getOpenCode().split("\\+");
        if (openCode.length > 1) {
            blue = openCode[1];
        }
        red = openCode[0];
        reds = red.split(",");
        if (openCode.length > 1) {
            blues = blue.split(",");
        }

        // Clearing first means a second call replaces the balls rather than appending to them.
        llOpen.removeAllViews();
        if(reds != null){
            for (int i = 0; i < reds.length; i++) {
                View view = View.inflate(getContext(), R.layout.item_lottery_number4, null);
                TextView tvNumber = view.findViewById(R.id.tv_number);
                tvNumber.setText(reds[i]);
                llOpen.addView(view);
            }
        }
        if(blues != null) {
            for (int i = 0; i < blues.length; i++) {
                View view = View.inflate(getContext(), R.layout.item_lottery_number4, null);
                TextView tvNumber = view.findViewById(R.id.tv_number);
                // Numbers after the plus sign get the blue background to set them apart from the
                // red ones.
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tvNumber.setText(blues[i]);
                llOpen.addView(view);
            }
        }
    }

    /**
     * Fetches the type list and passes it to getListData. onError hides the dialog here, because
     * after a failure no per-type requests start and so no per-type onFinish runs.
     */
    public void initDataMy() {
        // 彩种类型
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
        // All three are reset so that a repeat call does not mix in old rows, and so the finish
        // count starts from zero.
        resultBeans.clear();
        listDatas.clear();
        size = 0;
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> result = model.getShowapi_res_body().getResult();
        // Types whose issuer equals 境外 are left out, and the rest keep their order.
        for (int i = 0; i < result.size(); i++) {
            if (!result.get(i).getIssuer().equals("境外")) {
                resultBeans.add(result.get(i));
            }
        }

        //九个彩种
        final int maxSize = resultBeans.size() > 9 ? 9 : resultBeans.size();
        for (int i = 0; i < maxSize; i++) {
            OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                    .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                    .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                    .params("code", resultBeans.get(i).getCode())
                    .params("expect", "")
                    .execute(new JsonCallback<LotteryCurrentModel>() {
                        @Override
                        public void onSuccess(Response<LotteryCurrentModel> response) {
                            // A null body or a missing response body throws here. The exception is
                            // only logged, and onFinish still counts the request.
                            try {
                                LotteryCurrentModel model = response.body();
                                // A type without a result adds no row but is still counted in
                                // onFinish, so the count can reach maxSize.
                                if (model.getShowapi_res_body().getResult() != null) {//有数据
                                    listDatas.add(model.getShowapi_res_body().getResult());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Runs for every finished request, so the dialog is hidden as soon as
                            // the first one ends.
                            hideWaitingDialog();
                            // size counts ended requests, failed or not. The adapter is published
                            // when all maxSize requests have ended.
                            size++;
                            if (size == maxSize) {
                                // listDatas follows arrival order, so each row's icon depends on
                                // where its response landed, not on its type code.
                                for (int l = 0; l < listDatas.size(); l++) {
                                    listDatas.get(l).setImageid(mlistImgs[l]);
                                }
                                // Publishes all collected rows in one step, which can be fewer
                                // than maxSize if some requests failed or had no result.
                                mAdapter.setNewData(listDatas);
                            }
                        }

                    });
        }
    }

    @OnClick({R.id.ll_model_1, R.id.ll_model_2, R.id.ll_model_3})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_model_1://高科技
                intent = new Intent(getContext(), OcrActivity.class);
                break;
            case R.id.ll_model_2://冷门技巧
                intent = new Intent(getContext(), TrickActivity.class);
                break;
            case R.id.ll_model_3://随机选号
                intent = new Intent(getContext(), RandomNumActivity.class);
                // The random-number screen gets the same ssq code that the header shows.
                intent.putExtra("code", "ssq");
                break;
        }

        getContext().startActivity(intent);
    }
}
