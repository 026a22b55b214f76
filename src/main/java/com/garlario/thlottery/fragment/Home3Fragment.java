/*
 * Shows the latest draw for each lottery type in a list, under a header of six shortcut tiles that
 * open other screens. The first time the fragment becomes visible, it fetches the type list, drops
 * types whose issuer is 境外, and sends one request per remaining type, all at once. Each success
 * adds its result to listDatas. Each finish bumps size, and the finish that brings size up to the
 * number of types assigns icons, hands the list to the adapter and closes the loading dialog. The
 * dialog follows isRefreshState, which is set on first visibility and cleared when the fragment is
 * hidden.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.TrendAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Home3Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by the generated binder in initView; initHeadView uses it, so it must already be
     * bound by then.
     */
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private TrendAdapter mAdapter;
    private View mHeadView;

    /**
     * Icons are handed out by the position at which results arrive, not by lottery code. After the
     * 15 entries here they repeat from the first.
     */
    private int[] mItemImgs={R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_dlt,R.mipmap.ic_fc3d,
            R.mipmap.ic_ssq,R.mipmap.ic_jl,R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_jz,
            R.mipmap.ic_jc,R.mipmap.ic_jl,
            R.mipmap.ic_jz,R.mipmap.ic_jc
    };

    /**
     * Types kept after filtering; its size is the number of per-type requests, and so the target
     * that size must reach.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans=new ArrayList<>();
    /**
     * Latest-draw results in arrival order; only successful responses with a non-null result are
     * added, so it can be shorter than resultBeans.
     */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();
    /**
     * Counts per-type requests that have ended, failed or not. The list is only published once
     * this equals resultBeans.size().
     */
    private int size=0;
    public Home3Fragment() {
        // Mandatory empty constructor for the fragment manager to instantiate the
        // fragment (e.g. upon screen orientation changes).
    }

    public static Home3Fragment newInstance() {
        return new Home3Fragment();
    }

    @Override
    public View initView() {
        View view=View.inflate(getActivity(), R.layout.frag_home3, null);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because initHeadView sets the layout manager and
        // adapter on rvContent.
        initHeadView();
        return view;
    }


    private void initHeadView() {
        // The header holds the six shortcut tiles; the footer is a separate view added below the
        // rows.
        mHeadView=View.inflate(getContext(), R.layout.frag_home3_head,null);
        View emptyView=View.inflate(getContext(), R.layout.view_emply,null);
        ll1= (LinearLayout) mHeadView.findViewById(R.id.ll_1);
        ll2= (LinearLayout) mHeadView.findViewById(R.id.ll_2);
        ll3= (LinearLayout) mHeadView.findViewById(R.id.ll_3);
        ll4= (LinearLayout) mHeadView.findViewById(R.id.ll_4);
        ll5= (LinearLayout) mHeadView.findViewById(R.id.ll_5);
        ll6= (LinearLayout)mHeadView.findViewById(R.id.ll_6);
        // All six tiles share onClick, which picks the target screen by view id.
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll5.setOnClickListener(this);
        ll6.setOnClickListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; getListData later replaces the data through setNewData while the
        // header and footer stay.
        mAdapter = new TrendAdapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeadView);
        mAdapter.addFooterView(emptyView);
    }

    /**
     * 获取彩种类型，然后得到列表数据
     */
    public void initDataMy() {
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
            @Override
            public void onSuccess(Response<LotteryTypeModel> response) {
                LotteryTypeModel lotteryTypeModel = response.body();
                // Per-type requests start only after this type list has arrived.
                getListData(lotteryTypeModel);
            }

            @Override
            public void onError(Response<LotteryTypeModel> response) {
                // A failed type request only closes the dialog; the list keeps whatever it already
                // showed.
                hideWaitingDialog();
            }
        });
    }

    /**
     * 加载完彩种类型对象，获取到彩种类型后，再依次获取列表趋势数据
     *
     * @param lotteryTypeModel
     */
    private void getListData(LotteryTypeModel lotteryTypeModel) {
        // Lists and counter are reset so a new round fills and counts from zero.
        resultBeans.clear();
        listDatas.clear();
        size=0;
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> result = lotteryTypeModel.getShowapi_res_body().getResult();
        for (int i = 0; i < result.size(); i++) {
            // Types whose issuer equals 境外 get no request and never count toward size.
            if(!result.get(i).getIssuer().equals("境外")){
                resultBeans.add(result.get(i));
            }
        }
        for (int i = 0; i < resultBeans.size(); i++) {
            // One request per kept type, all in flight at once; expect is sent empty for each.
            OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                    .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                    .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                    .params("code", resultBeans.get(i).getCode())
                    .params("expect", "")
                    .execute(new JsonCallback<LotteryCurrentModel>() {
                @Override
                public void onSuccess(Response<LotteryCurrentModel> response) {
                    LotteryCurrentModel lotteryCurrentModel = response.body();
                    LotteryCurrentModel.ShowapiResBodyBean.ResultBean result = lotteryCurrentModel.getShowapi_res_body().getResult();
                    // A response without a result still counts in onFinish but adds no row.
                    if(result!=null){
                        listDatas.add(result);
                    }
                }
                @Override
                public void onFinish() {
                    // Runs for every per-type request, failed or not. Responses arrive in any
                    // order, so listDatas follows arrival order rather than resultBeans order.
                    size++;
                    // The last one to finish publishes the list and closes the dialog.
                    if(size==resultBeans.size()){
                        // Example: 5 kept types, one of which fails, give size 5 on the last
                        // finish but only 4 rows, with icons mItemImgs[0] to mItemImgs[3].
                        for (int i = 0; i < listDatas.size(); i++) {
                            // Index i is the arrival position, whatever the result's code.
                            listDatas.get(i).setImageid(mItemImgs[i % mItemImgs.length]);
                        }
                        mAdapter.setNewData(listDatas);
                        hideWaitingDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        // Each tile id sets one target; ll_1 adds a category id and title, and ll_5 adds a code.
        switch (v.getId()){
            case R.id.ll_1:
                intent=new Intent(getContext(), NewsListActivity.class);
                intent.putExtra("categoryId","csxw");
                intent.putExtra("title","彩市新闻");
                break;
            case R.id.ll_2:
                intent=new Intent(getContext(), TrickActivity.class);
                break;
            case R.id.ll_3:
                intent=new Intent(getContext(), NotesActivity.class);
                break;
            case R.id.ll_4:
                intent=new Intent(getContext(), OcrActivity.class);
                break;
            case R.id.ll_5:
                intent=new Intent(getContext(), RandomNumActivity.class);
                intent.putExtra("code","ssq");
                break;
            case R.id.ll_6:
                intent=new Intent(getContext(), OpenActivity.class);
                break;
        }
        getContext().startActivity(intent);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Shows the dialog only while the first-load flag is set.
            if(isRefreshState){
                showWaitingDialog("正在加载...");
            }
        } else {
            // Clearing the flag means later returns to this fragment never reopen the dialog, even
            // if the first load is still running.
            isRefreshState=false;
            hideWaitingDialog();
        }
    }

    /**
     * True from the first visibility until the fragment is first hidden.
     */
    private boolean isRefreshState;
    @Override
    protected void onFragmentFirstVisible() {
        // Set before the load starts, so onFragmentVisibleChange shows the dialog while it holds.
        isRefreshState=true;
        initDataMy();
    }
    /**
     * Shortcut tiles from the header, assigned in initHeadView rather than by the binder.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll5;
    LinearLayout ll6;
}
