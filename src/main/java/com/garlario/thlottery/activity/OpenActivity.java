/*
 * Requests the lottery category list from the jisuapi class endpoint, keeps a fixed selection of
 * entries by position and shows them in a vertical RecyclerView. initView sets up the list with an
 * empty adapter and starts the request. When it succeeds, setUI copies the chosen entries into
 * resultBeans and hands them to the adapter. The return button closes the screen.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.OpenAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.LotteryClazzModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OpenActivity extends BaseActivity {


    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    private OpenAdapter mAdapter;

    /**
     * Holds the chosen entries; nothing clears it, so each setUI call appends another 40 entries.
     */
    private List<LotteryClazzModel.ResultBean> resultBeans = new ArrayList<>();

    public static OpenActivity newInstance(){
        return  new OpenActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        initView();
    }

    public void initView() {
        //初始化 RecyclerView
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setUI fills it once the response arrives.
        mAdapter = new OpenAdapter(this, null);
        rvContent.setAdapter(mAdapter);
        //请求彩票种类信息
        OkGo.<LotteryClazzModel>get("http://api.jisuapi.com/caipiao/class")
                .params("appkey", "YOUR_APP_KEY")
                .execute(new JsonCallback<LotteryClazzModel>() {
                    @Override
                    public void onSuccess(Response<LotteryClazzModel> response) {
                        LotteryClazzModel model = response.body();
                        setUI(model);

                    }
                    // Failures only get the callback's default handling, so the list stays empty.
                    @Override
                    public void onError(Response<LotteryClazzModel> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Picks entries by fixed index in this order: 6, 10, 7, 8, 9, 11 to 14, 19 to 23, 25 to 46 and
     * 48 to 51, which makes 40 entries. Indexes 0 to 5, 15 to 18, 24 and 47 are skipped. The
     * result list must have at least 52 entries, or get throws IndexOutOfBoundsException.
     */
    private void setUI(LotteryClazzModel model) {
        resultBeans.add(model.getResult().get(6));
        resultBeans.add(model.getResult().get(10));
        resultBeans.add(model.getResult().get(7));
        resultBeans.add(model.getResult().get(8));
        resultBeans.add(model.getResult().get(9));
        resultBeans.add(model.getResult().get(11));
        resultBeans.add(model.getResult().get(12));
        resultBeans.add(model.getResult().get(13));
        resultBeans.add(model.getResult().get(14));
        resultBeans.add(model.getResult().get(19));
        resultBeans.add(model.getResult().get(20));
        resultBeans.add(model.getResult().get(21));
        resultBeans.add(model.getResult().get(22));
        resultBeans.add(model.getResult().get(23));
        resultBeans.add(model.getResult().get(25));
        resultBeans.add(model.getResult().get(26));
        resultBeans.add(model.getResult().get(27));
        resultBeans.add(model.getResult().get(28));
        resultBeans.add(model.getResult().get(29));
        resultBeans.add(model.getResult().get(30));
        resultBeans.add(model.getResult().get(31));
        resultBeans.add(model.getResult().get(32));
        resultBeans.add(model.getResult().get(33));
        resultBeans.add(model.getResult().get(34));
        resultBeans.add(model.getResult().get(35));
        resultBeans.add(model.getResult().get(36));
        resultBeans.add(model.getResult().get(37));
        resultBeans.add(model.getResult().get(38));
        resultBeans.add(model.getResult().get(39));
        resultBeans.add(model.getResult().get(40));
        resultBeans.add(model.getResult().get(41));
        resultBeans.add(model.getResult().get(42));
        resultBeans.add(model.getResult().get(43));
        resultBeans.add(model.getResult().get(44));
        resultBeans.add(model.getResult().get(45));
        resultBeans.add(model.getResult().get(46));
        resultBeans.add(model.getResult().get(48));
        resultBeans.add(model.getResult().get(49));
        resultBeans.add(model.getResult().get(50));
        resultBeans.add(model.getResult().get(51));
        // The same list instance is passed each time, so the adapter shows whatever resultBeans
        // holds.
        mAdapter.setNewData(resultBeans);

    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
