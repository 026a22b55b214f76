/*
 * Lists the past draws of one lottery chosen by the caller: the first draw in the response fills a
 * header row and the rest fill the list below. onCreate reads the title and lottery id from the
 * intent, builds the header and an empty adapter, then requests the history over HTTP. setUI fills
 * everything once the typed response arrives. Tapping the header opens LotteryDetailActivity for
 * that draw.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.HistoryLotteryAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.LotteryHistoryModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class LotteryHistoryActivity extends BaseActivity {

    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private HistoryLotteryAdapter mAdapter;
    private String mTitleName;
    private String mCaipiaoid;

    private View mHeadView;         //头部View
    private TextView tvIssueno;     //几期
    private TextView tvOpendata;    //开奖日期
    private TextView tvPrize_one;   //一等奖奖金
    private TextView tvSaleamount;  //销售额
    private LinearLayout llNumber;  //开奖号码View
    private RelativeLayout rlHeadLayout;//头部整体布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_history);
        init();
        initView();
    }

    private void init() {
        mTitleName = getIntent().getStringExtra("title");
        // caipiaoid is sent as the request parameter that selects which lottery's history comes
        // back.
        mCaipiaoid = getIntent().getStringExtra("caipiaoid");
        tvTitle.setText(mTitleName);
    }

    private void initView() {
        mHeadView = View.inflate(this, R.layout.layout_lottery_history_head, null);
        tvIssueno = mHeadView.findViewById(R.id.tv_issueno);
        tvOpendata = mHeadView.findViewById(R.id.tv_opendata);
        tvPrize_one = mHeadView.findViewById(R.id.tv_prize_one);
        tvSaleamount = mHeadView.findViewById(R.id.tv_saleamount);
        llNumber = mHeadView.findViewById(R.id.ll_number);
        rlHeadLayout = mHeadView.findViewById(R.id.rl_head_layout);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the list shows only the header until setUI supplies
        // the draws.
        mAdapter = new HistoryLotteryAdapter(this, null);
        rvContent.setAdapter(mAdapter);

        mAdapter.addHeaderView(mHeadView);
        getHistoryServerData();
    }


    private void getHistoryServerData() {
        // setUI runs only from onSuccess, so if the request fails nothing on screen changes.
        OkGo.<LotteryHistoryModel>get("http://api.jisuapi.com/caipiao/history")
                .params("appkey", "YOUR_APPKEY")
                .params("caipiaoid", mCaipiaoid)
                .execute(new JsonCallback<LotteryHistoryModel>() {
                    @Override
                    public void onSuccess(Response<LotteryHistoryModel> response) {
                        LotteryHistoryModel body = response.body();
                        setUI(body);
                    }
                });
    }

    private void setUI(LotteryHistoryModel body) {
        // An empty or missing list leaves the header blank and the list empty, and sets no click
        // listener on the header.
        if (body.getResult().getList() == null || body.getResult().getList().size() == 0)
            return;

        // The first entry goes to the header. It is final so the header's click listener can
        // capture it.
        final LotteryHistoryModel.ResultBean.ListBean firstBean = body.getResult().getList().get(0);
        //开奖号码
        String[] split = firstBean.getNumber().split(" ");
        llNumber.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            View numberView = View.inflate(this, R.layout.item_lottery_number, null);
            TextView tvNumber = numberView.findViewById(R.id.tv_number);
            tvNumber.setText(split[i]);
            llNumber.addView(numberView);
        }
        // Reference numbers, when present, follow the main numbers with a different background;
        // isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(firstBean.getRefernumber())) {
            String[] refernumbers = firstBean.getRefernumber().split(" ");
            for (int i = 0; i < refernumbers.length; i++) {
                View numberView = View.inflate(this, R.layout.item_lottery_number, null);
                TextView tvNumber = numberView.findViewById(R.id.tv_number);
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tvNumber.setText(refernumbers[i]);
                llNumber.addView(numberView);
            }
        }
        //几期  开奖日期
        tvIssueno.setText("第" + firstBean.getIssueno() + "期");
        tvOpendata.setText(firstBean.getOpendate());
        //销售额  一等奖奖金
        if (firstBean.getSaleamount().equals("0"))
            tvSaleamount.setText("销售额：未公布");
        else
            tvSaleamount.setText("销售额：" + firstBean.getSaleamount() + "元");
        // A value of exactly "0" shows 未公布 (not published); otherwise the amount gets 元 appended,
        // so "5000000" becomes 一等奖：5000000元. Only the first prize entry is read, so the draw must
        // have at least one.
        if (firstBean.getPrize().get(0).getSinglebonus().equals("0"))
            tvPrize_one.setText("一等奖：未公布");
        else
            tvPrize_one.setText("一等奖：" + firstBean.getPrize().get(0).getSinglebonus() + "元");

        // Removing the header's draw before handing the list over keeps it from appearing twice:
        // ten draws put one in the header and nine in the list. The response's own list is changed
        // in place.
        body.getResult().getList().remove(0);
        mAdapter.setNewData(body.getResult().getList());

        //RV HeadItem点击事件
        rlHeadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draw goes as the serializable "modeldata" extra that LotteryDetailActivity
                // reads back in its init.
                Intent intent = new Intent(LotteryHistoryActivity.this, LotteryDetailActivity.class);
                intent.putExtra("modeldata", firstBean);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
