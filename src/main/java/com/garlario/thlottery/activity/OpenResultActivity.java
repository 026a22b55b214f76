/*
 * Shows a draw result for one lottery type. The type code and title arrive as intent extras, and
 * initView requests the result for that code from a remote lottery service. setUI fills in the
 * issue number, the draw time and a row of number balls. setupOpenDatas splits the open-code
 * string into the redNumbers and blueNumbers fields that setUI then reads, so it must run before
 * the ball loops. The other buttons either close the screen or open a history or analysis screen,
 * each passed the same code and title.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.trendanalysis.AvgAnalysisActivity;
import com.garlario.thlottery.activity.trendanalysis.CodeRateActivity;
import com.garlario.thlottery.activity.trendanalysis.ParityTrendActivity;
import com.garlario.thlottery.activity.trendanalysis.SumAnalysisActivity;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class OpenResultActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.tv_topbar_title)
    TextView mTvTopbarTitle;
    @Bind(R.id.tv_open_serial)
    TextView mTvOpenSerial;
    @Bind(R.id.tv_open_time)
    TextView mTvOpenTime;
    @Bind(R.id.ll_number)
    LinearLayout mLlNumber;
    @Bind(R.id.tv_history)
    TextView mTvHistory;
    @Bind(R.id.tvAvgAnalysis)
    TextView mTvAvgAnalysis;
    @Bind(R.id.tvSumAnalysis)
    TextView mTvSumAnalysis;
    @Bind(R.id.tvNumRate)
    TextView mTvNumRate;
    @Bind(R.id.tvParityTrend)
    TextView mTvParityTrend;

    /**
     * Lottery type code from the "code" extra; sent as the request's code parameter and passed on
     * to every screen opened from here.
     */
    private String mTypeCode;
    private String mTitle;
    /**
     * Filled by setupOpenDatas: redNumbers from the part before '+', blueNumbers from the part
     * after it.
     */
    private String[] redNumbers;
    private String[] blueNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_result);
        // init must come first, because initView reads mTypeCode when it builds the request and
        // setUI later reads mTitle.
        init();
        initView();
    }

    private void init() {
        mTypeCode = getIntent().getStringExtra("code");
        mTitle = getIntent().getStringExtra("title");
    }

    private void initView() {
        // The request runs asynchronously; OkGo delivers onSuccess on the main thread, which setUI
        // needs because it changes views.
        OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", mTypeCode)
                .params("expect", "")
                .execute(new JsonCallback<LotteryCurrentModel>() {
                    @Override
                    public void onSuccess(Response<LotteryCurrentModel> response) {
                        LotteryCurrentModel model = response.body();
                        // The result is taken straight from the parsed body, through
                        // getShowapi_res_body and getResult.
                        LotteryCurrentModel.ShowapiResBodyBean.ResultBean result = model.getShowapi_res_body().getResult();
                        setUI(result);
                    }
                });
    }

    private void setUI(LotteryCurrentModel.ShowapiResBodyBean.ResultBean result) {
        mTvTopbarTitle.setText(mTitle);
        mTvOpenSerial.setText("第" + result.getExpect() + "期");
        mTvOpenTime.setText("开奖日期:" + result.getTime());
        // Must come before the loops below. An open code of "01,02,03+04" adds three red balls and
        // then one blue ball, in that order.
        setupOpenDatas(result.getOpenCode());
        // Cleared before adding, so the row holds only this result's balls.
        mLlNumber.removeAllViews();

        if (redNumbers != null) {
            for (int i = 0; i < redNumbers.length; i++) {
                // Each ball is a fresh item_lottery_number view. Red ones keep the layout's own
                // background, and blue ones switch to the blue round shape below.
                View inflate = View.inflate(this, R.layout.item_lottery_number, null);
                TextView tv = inflate.findViewById(R.id.tv_number);
                tv.setText(redNumbers[i]);
                mLlNumber.addView(inflate);
            }
        }

        if (blueNumbers != null) {
            for (int j = 0; j < blueNumbers.length; j++) {
                View inflate = View.inflate(this, R.layout.item_lottery_number, null);
                TextView tv = inflate.findViewById(R.id.tv_number);
                tv.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tv.setText(blueNumbers[j]);
                mLlNumber.addView(inflate);
            }
        }
    }

    private void setupOpenDatas(String openCodes) {
        // split takes a regex, so '+' is escaped. With "01,02,03+04", allNumbers is ["01,02,03",
        // "04"], which gives three red numbers and one blue number.
        String[] allNumbers = openCodes.split("\\+");
        redNumbers = allNumbers[0].split(",");
        // When there is no '+', only the red part exists and blueNumbers is not assigned.
        if (allNumbers.length > 1) {
            blueNumbers = allNumbers[1].split(",");
        }
    }

    /**
     * Handles all six clickable views. Every branch except return passes on the code and title
     * that init read, under the same extra keys.
     */
    @OnClick({R.id.tv_return, R.id.tv_history, R.id.tvAvgAnalysis, R.id.tvSumAnalysis, R.id.tvNumRate, R.id.tvParityTrend})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Return closes this screen without starting another.
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_history:
                intent = new Intent(this, ChartsHistoryActivity.class);
                intent.putExtra("code", mTypeCode);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
            case R.id.tvAvgAnalysis:
                intent = new Intent(this, AvgAnalysisActivity.class);
                intent.putExtra("code", mTypeCode);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
            case R.id.tvSumAnalysis:
                intent = new Intent(this, SumAnalysisActivity.class);
                intent.putExtra("code", mTypeCode);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
            case R.id.tvNumRate:
                intent = new Intent(this, CodeRateActivity.class);
                intent.putExtra("code", mTypeCode);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
            case R.id.tvParityTrend:
                intent = new Intent(this, ParityTrendActivity.class);
                intent.putExtra("code", mTypeCode);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
        }
    }
}
