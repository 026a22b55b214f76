package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ChartsHistoryAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.ChartsHistoryModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * One tab of Home20Fragment: the last 30 draws of the lottery code (the title is the tab's).
 */
@SuppressLint("ValidFragment")
public class LotteryHistoryFragment extends BaseFragment {
    private RecyclerView mRvContent;
    private ChartsHistoryAdapter mAdapter;
    private String mCode;

    @SuppressLint("ValidFragment")
    public LotteryHistoryFragment(String title, String code) {
        mCode = code;
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_lottery_history, null);
        mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        return view;
    }

    @Override
    public void initData() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChartsHistoryAdapter(getContext(), null);
        mRvContent.setAdapter(mAdapter);
        OkGo.<ChartsHistoryModel>get("http://route.showapi.com/44-2").params("showapi_appid", "YOUR_SHOWAPI_APPID").params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", mCode).params("count", 30).params("endTime", "")
                .execute(new JsonCallback<ChartsHistoryModel>() {
                    @Override
                    public void onSuccess(Response<ChartsHistoryModel> response) {
                        mAdapter.setNewData(response.body().getShowapi_res_body().getResult());
                    }
                });
    }
}
