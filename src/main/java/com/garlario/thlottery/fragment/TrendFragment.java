/*
 * Builds a list of current draw results for up to nine lottery types. initData shows a waiting
 * dialog and requests the list of all types. getListData keeps the types whose issuer is not
 * marked 境外 (overseas), caps them at nine and requests each one's current result in parallel. Each
 * detail callback stores a non-null result, and the callback that completes the batch gives every
 * row an icon and hands the list to the adapter. The waiting dialog is hidden when the type
 * request ends, not when the detail requests end.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.Trend10Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势图
 */
public class TrendFragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private Trend10Adapter mAdapter;
    /**
     * Row icons in display order. A batch holds at most nine rows, so only the first nine entries
     * are ever used.
     */
    private int[] mItemImgs = new int[]{
      R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_dlt,R.mipmap.ic_fc3d,R.mipmap.ic_ssq,R.mipmap.ic_jl,R.mipmap.ic_csxw
            ,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_jz,R.mipmap.ic_jc,R.mipmap.ic_jl,R.mipmap.ic_jz,R.mipmap.ic_jc
    };

    /**
     * Types left after filtering. Only the first nine of them are queried.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Detail results, in the order their responses arrive rather than the order of resultBeans.
     */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();
    /**
     * Counts finished detail requests, failed or not. The list is shown only when this count equals
     * the number of requests sent.
     */
    private int size = 0;

    public static TrendFragment newInstance() {
        return new TrendFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_trend, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Trend10Adapter(getContext(), null);
        rvContent.setAdapter(mAdapter);

        showWaitingDialog("正在加载!");
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
                    @Override
                    public void onSuccess(Response<LotteryTypeModel> response) {
                        LotteryTypeModel dto = response.body();
                        getListData(dto);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure, so the dialog does not stay up. A failed
                        // type request starts no detail requests.
                        hideWaitingDialog();
                    }
                });
    }

    /**
     * 全部的彩种
     *
     * @param dto 实体类
     */
    private void getListData(LotteryTypeModel dto) {
        // The counter restarts at zero and both lists are emptied before each new batch of detail
        // requests, so a reload of a recreated view does not add to the earlier rows.
        size = 0;
        resultBeans.clear();
        listDatas.clear();

        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> result = dto.getShowapi_res_body().getResult();
        for (int i = 0; i < result.size(); i++) {
            // A type is kept only when its issuer is not the overseas marker.
            if (!result.get(i).getIssuer().equals("境外")) {
                resultBeans.add(result.get(i));
            }
        }
        // Caps the batch at 9.
        int resultSize = resultBeans.size() > 9 ? 9 : resultBeans.size();
        // 最多请求9个彩种，全部返回后再刷新列表
        for (int i = 0; i < resultSize; i++) {
            OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                    .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                    .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                    .params("code", resultBeans.get(i).getCode())
                    .params("expect", "")
                    .execute(new JsonCallback<LotteryCurrentModel>() {
                        @Override
                        public void onSuccess(Response<LotteryCurrentModel> response) {
                            LotteryCurrentModel model = response.body();
                            if (model.getShowapi_res_body().getResult() != null) {
                                listDatas.add(model.getShowapi_res_body().getResult());
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Counted when the request ends, even when it failed or the result is
                            // null, so the batch still finishes. The list then just has fewer rows.
                            size++;
                            // Only the last request to finish passes this test: with resultSize 9,
                            // the ninth onFinish call sees size equal to 9. When no types remain,
                            // resultSize is 0, no request is sent and the list is never set.
                            if (size == resultSize) {
                                for (int i = 0; i < listDatas.size(); i++) {
                                    // Icons follow arrival order, so each type gets the icon for
                                    // its position in listDatas. With two null results, the seven
                                    // rows take the first seven icons.
                                    listDatas.get(i).setImageid(mItemImgs[i]);
                                }
                                mAdapter.setNewData(listDatas);
                            }
                        }
                    });

        }
    }

}
