/*
 * Lists the draw history of one lottery, identified by the code handed to the constructor. The
 * list starts empty and is filled once, when the single GET request succeeds. No error handler is
 * set, so on failure the list simply stays empty.
 */
package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.HistoryLotteryAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.LotteryHistoryModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * One tab of Home20Fragment: LotteryHistoryActivity's draw history as a page, for the jisuapi
 * lottery id in code; a draw opens its detail.
 */
@SuppressLint("ValidFragment")
public class LotteryHistoryFragment extends BaseFragment {
    private RecyclerView mRvContent;
    private HistoryLotteryAdapter mAdapter;
    private String mCode;

    /**
     * Only code is kept; it becomes the request's caipiaoid parameter in initData.
     */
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
        // Starts with no data so the list can be shown before the network reply arrives.
        mAdapter = new HistoryLotteryAdapter(getContext(), null);
        mRvContent.setAdapter(mAdapter);
        OkGo.<LotteryHistoryModel>get("http://api.jisuapi.com/caipiao/history")
                .params("appkey", "YOUR_APPKEY")
                .params("caipiaoid", mCode)
                .execute(new JsonCallback<LotteryHistoryModel>() {
                    @Override
                    public void onSuccess(Response<LotteryHistoryModel> response) {
                        // Replaces the whole list with the result's draws. Each load therefore
                        // shows one fresh page rather than adding to an earlier one.
                        mAdapter.setNewData(response.body().getResult().getList());
                    }
                });
    }
}
