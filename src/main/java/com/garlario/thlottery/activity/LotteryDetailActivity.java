/*
 * Shows one past draw passed in by the caller: a header with issue, open date, sales amount and
 * drawn numbers, above a list of that draw's prize entries. onCreate runs init, initView and
 * initData in that order, because the last two both dereference the ListBean that init reads from
 * the intent. The return view finishes the activity.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.AwardAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.LotteryHistoryModel;
import com.garlario.thlottery.widget.IconTextView;

public class LotteryDetailActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private AwardAdapter mAdapter;
    private LotteryHistoryModel.ResultBean.ListBean mData;//列表Item传递参数
    private View mHeadView;             //头部View
    private TextView tvIssueno;         //几期
    private TextView tvOpendata;        //开奖日期
    private TextView tvSaleamount;      //销售额
    private LinearLayout llNumber;      //开奖号码View


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_detail);

        init();
        initView();
        initData();
    }

    private void init() {
        // The extra must be a serialized ListBean under "modeldata".
        mData = (LotteryHistoryModel.ResultBean.ListBean) getIntent().getSerializableExtra("modeldata");
    }

    private void initView() {
        // The header is inflated separately and is not part of the activity layout, so its
        // children are found by hand rather than through @Bind.
        mHeadView = View.inflate(this, R.layout.layout_lottery_detai_head, null);
        tvIssueno = mHeadView.findViewById(R.id.tv_issueno);
        tvOpendata = mHeadView.findViewById(R.id.tv_opendata);
        llNumber = mHeadView.findViewById(R.id.ll_number);
        tvSaleamount = mHeadView.findViewById(R.id.tv_saleamount);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows the draw's prize list, and the header is added as an extra first row
        // above it.
        mAdapter = new AwardAdapter(this, mData.getPrize());
        rvContent.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeadView);
    }

    private void initData() {
        // For example, issue 2018001 gives 第2018001期, and a sales amount of 1000 below gives
        // 销售额:1000元.
        tvIssueno.setText("第" + mData.getIssueno() + "期");
        tvOpendata.setText(mData.getOpendate());
        tvSaleamount.setText("销售额:" + mData.getSaleamount() + "元");

        llNumber.removeAllViews();
        // Numbers are space-separated, so "03 11 26" becomes three number views added left to
        // right.
        String[] split = mData.getNumber().split(" ");
        llNumber.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            View numberView = View.inflate(this, R.layout.item_lottery_number, null);
            TextView tvNumber = numberView.findViewById(R.id.tv_number);
            tvNumber.setText(split[i]);
            llNumber.addView(numberView);
        }
        // isEmpty covers both null and "", so draws without reference numbers show only the main
        // numbers. Otherwise each reference number is appended after them with a different
        // background drawable.
        if (!TextUtils.isEmpty(mData.getRefernumber())) {
            String[] refernumbers = mData.getRefernumber().split(" ");
            for (int i = 0; i < refernumbers.length; i++) {
                View numberView = View.inflate(this, R.layout.item_lottery_number, null);
                TextView tvNumber = numberView.findViewById(R.id.tv_number);
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tvNumber.setText(refernumbers[i]);
                llNumber.addView(numberView);
            }
        }
    }


    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
