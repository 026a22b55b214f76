/*
 * Shows a circular menu of six shortcuts, and beside it a two-row, sideways-scrolling grid of the
 * latest draw for each lottery type. initData wires the menu, sets up the grid and its adapter,
 * then starts loading. Loading fetches the type list, drops types whose issuer is 境外, and sends
 * one latest-draw request per remaining type, all at once. Successful results collect in listDatas
 * in arrival order. A shared counter tracks finished requests, and the last to finish assigns
 * icons by position and hands the list to the adapter.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.Trend4Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.garlario.thlottery.widget.CircleMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Home4Fragment extends BaseFragment {

    /**
     * Bound by the generated binder in initView; initData uses both views, so it depends on that
     * bind having run.
     */
    @Bind(R.id.menu_layout)
    CircleMenuLayout menuLayout;

    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private Trend4Adapter mAdapter;

    /**
     * Types kept after filtering; its size is how many finishes the counter waits for.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans=new ArrayList<>();
    /**
     * Results in arrival order, filled only by successful responses that carry a result.
     */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();
    /**
     * Number of per-type requests that have ended, success or failure; compared with
     * resultBeans.size() to find the last.
     */
    private int size = 0;


    public Home4Fragment() {
        // Mandatory empty constructor for the fragment manager to instantiate the
        // fragment (e.g. upon screen orientation changes).
    }

    public static Home4Fragment newInstance() {
        return new Home4Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home4, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Menu labels, matched by index with mItemImgs; the itemClick switch expects pos 0 for the
     * news list up to pos 5 for OpenActivity.
     */
    private String[] mItemTexts = new String[]{"彩市新闻", "玩法技巧", "彩票便签",
            "福彩对号", "随机摇号", "开奖大厅" };
    private int[] mItemImgs = new int[]{R.mipmap.ic_home1, R.mipmap.ic_home3,
            R.mipmap.ic_home2, R.mipmap.ic_home5,
            R.mipmap.ic_home4, R.mipmap.ic_home7};

    /**
     * Icons for result rows are given by arrival position. After the 15 entries they repeat from
     * the first.
     */
    private int[] mlistImgs={R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_dlt,R.mipmap.ic_fc3d,
            R.mipmap.ic_ssq,R.mipmap.ic_jl,R.mipmap.ic_csxw,R.mipmap.ic_gpc,R.mipmap.ic_jl,R.mipmap.ic_jz,
            R.mipmap.ic_jc,R.mipmap.ic_jl,
            R.mipmap.ic_jz,R.mipmap.ic_jc
    };

    @Override
    public void initData() {
        // Icons and texts are passed in the same index order the click switch relies on.
        menuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        menuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                Intent intent = null;
                switch (pos) {
                    case 0:
                        intent = new Intent(getContext(), NewsListActivity.class);
                        // The news list gets a category code and the screen title as extras.
                        intent.putExtra("categoryId", "csxw");
                        intent.putExtra("title", "彩市新闻");
                        break;
                    case 1:
                        intent = new Intent(getContext(), TrickActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getContext(), NotesActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getContext(), OcrActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getContext(), RandomNumActivity.class);
                        // The random-number screen gets the code ssq.
                        intent.putExtra("code", "ssq");
                        break;
                    case 5:
                        intent = new Intent(getContext(), OpenActivity.class);
                        break;
                }
                getContext().startActivity(intent);
            }

            @Override
            public void itemCenterClick(View view) {

            }
        });
        // With HORIZONTAL orientation, the span count of 2 is the number of rows, so items fill
        // column by column and scroll sideways.
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),2);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvContent.setLayoutManager(layoutManager);
        // Starts empty; getListData fills it through setNewData.
        mAdapter = new Trend4Adapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        // Loading starts only after the adapter exists, since the last callback writes to
        // mAdapter.
        initDataMy();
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
                getListData(lotteryTypeModel);
            }
            @Override
            public void onError(Response<LotteryTypeModel> response) {
                // A failed type request ends loading with no list.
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
        // Lists and counter are reset so a fresh round counts from zero.
        resultBeans.clear();
        listDatas.clear();
        size=0;
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> result = lotteryTypeModel.getShowapi_res_body().getResult();
        for (int i = 0; i < result.size(); i++) {
            // Types whose issuer equals 境外 get no draw request.
            if(!result.get(i).getIssuer().equals("境外")){
                resultBeans.add(result.get(i));
            }
        }

        for (int i = 0; i < resultBeans.size(); i++) {
            // All requests are sent at once; none waits for the previous one.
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
                    // A missing result adds no row, but the request still counts in onFinish.
                    if (result != null) {
                        listDatas.add(result);
                    }
                }

                @Override
                public void onFinish() {
                    // Unlike the publishing step, this runs on every finish, so the first request
                    // to end closes the dialog.
                    hideWaitingDialog();
                    // listDatas follows arrival order. Every request increments size when it ends,
                    // failed or not, and the last one publishes the list.
                    size++;
                    // Example: 4 kept types with one failure reach size 4 on the fourth finish and
                    // publish 3 rows.
                    if (size == resultBeans.size()) {
                        for (int i = 0; i < listDatas.size(); i++) {
                            // The i-th result to arrive gets mlistImgs[i % 15], whatever lottery
                            // it belongs to.
                            listDatas.get(i).setImageid(mlistImgs[i % mlistImgs.length]);
                        }
                        // Example of the wrap: with 17 rows, rows 15 and 16 get mlistImgs[0] and
                        // mlistImgs[1] again.
                        mAdapter.setNewData(listDatas);
                    }
                }
            });
        }
    }

}
