/*
 * Shows lottery types fetched over HTTP in a RecyclerView. initView inflates frag_charts and binds
 * rvContent, which initData then needs in order to attach a linear layout and an adapter that
 * starts with no data. initData shows a waiting dialog and sends a GET request, and its JSON
 * callback passes the parsed model to setUI, which filters the result list into resultBeans and
 * hands that list to the adapter. The dialog is hidden in onFinish, which OkGo calls after both
 * success and error.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ChartsListAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩种
 */
public class ChartsFragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private ChartsListAdapter mAdapter;
    /**
     * Owned by this fragment and handed to the adapter as its data, so setUI must refill this same
     * list rather than replace it.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();

    public static ChartsFragment newInstance() {
        return new ChartsFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_charts, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes null data, so the list stays empty until setUI calls setNewData.
        mAdapter = new ChartsListAdapter(getContext(), null);
        rvContent.setAdapter(mAdapter);

        showWaitingDialog("正在加载!");

        String url = "http://route.showapi.com/44-6";
        OkGo.<LotteryTypeModel>get(url).params("showapi_appid", "YOUR_SHOWAPI_APPID").params("showapi_sign", "YOUR_SHOWAPI_SIGN").execute(new JsonCallback<LotteryTypeModel>() {

            @Override
            public void onSuccess(Response<LotteryTypeModel> response) {

                LotteryTypeModel lotteryTypeModel = response.body();

                setUI(lotteryTypeModel);

            }

            @Override
            public void onFinish() {
                hideWaitingDialog();
            }
        });
    }

    /**
     * 设置界面
     * @param lotteryTypeModel
     */
    private void setUI(LotteryTypeModel lotteryTypeModel) {
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> result = lotteryTypeModel.getShowapi_res_body().getResult();
        // Cleared first, so that a reload of a recreated view does not append the types again.
        resultBeans.clear();
        for (int i = 0; i < result.size(); i++) {
            // Keeps an entry only when its area is exactly "" and its issuer is not "境外". An entry
            // with area "" and issuer "境外" is dropped, and so is any entry with a non-empty area,
            // whatever its issuer.
            if (result.get(i).getArea().equals("") && !result.get(i).getIssuer().equals("境外")) {
                resultBeans.add(result.get(i));
            }
        }
        // The filtered list replaces whatever the adapter showed before.
        mAdapter.setNewData(resultBeans);

    }
}
