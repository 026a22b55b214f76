/*
 * Home tab showing a list of content items fetched from a remote queryContent endpoint, above four
 * shortcut rows that open other screens. initView inflates the layout and binds the views.
 * initData then gives the list a layout manager and an empty adapter before starting the request,
 * whose success callback fills that adapter. Every shortcut click goes through onViewClicked,
 * which picks the target activity from the clicked view's id.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.Home10Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.HomeModel;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Home10Fragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();
    private int size = 0;
    /**
     * 彩种图片
     */
    private int[] mlistImgs = {R.mipmap.ic_csxw, R.mipmap.ic_gpc, R.mipmap.ic_jl, R.mipmap.ic_dlt, R.mipmap.ic_fc3d,
            R.mipmap.ic_ssq, R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq, R.mipmap.ic_jl,
            R.mipmap.ic_csxw, R.mipmap.ic_gpc, R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc,
            R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc};
    private Home10Adapter mAdapter;
    @Bind(R.id.ll_model_1)
    LinearLayout llModel1;
    @Bind(R.id.ll_model_2)
    LinearLayout llModel2;
    @Bind(R.id.ll_model_3)
    LinearLayout llModel3;

    public Home10Fragment() {
    }

    public static Home10Fragment newInstance() {
        return new Home10Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home10, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; initNewsData must run after this assignment because its
        // callback writes into mAdapter.
        mAdapter = new Home10Adapter(getContext(), null);
        rvContent.setAdapter(mAdapter);

        initNewsData();
    }

    private void initNewsData() {
        // A percent-encoded JSON object passed as the value of the parameter query key; it carries
        // the command and category fields of the request.
        String param="?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22tt%22,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D";
        OkGo.<HomeModel>get("https://m.qmcai.com/support/cmsv2/information/queryContent"+param)
                .execute(new JsonCallback<HomeModel>() {
                    @Override
                    public void onSuccess(Response<HomeModel> response) {
                        // Only the data config list of the parsed HomeModel is used, and it is
                        // handed to the adapter through setNewData.
                        List<HomeModel.DataBeanX.DataConfigBean> list=response.body().getData().getDataConfig();
                        mAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(Response<HomeModel> response) {
                        // Any failed request shows the same fixed short toast, and the list keeps
                        // whatever it held before.
                        T.showShort(getContext(),"网络出错");
                    }
                });
    }



    /**
     * ll_model_4 is wired only here, through the generated binder, since the fragment keeps no
     * field for it.
     */
    @OnClick({R.id.ll_model_1, R.id.ll_model_2, R.id.ll_model_3, R.id.ll_model_4})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.ll_model_1:
                intent=new Intent(getContext(), OcrActivity.class);
                break;
            case R.id.ll_model_2:
                intent=new Intent(getContext(), RandomNumActivity.class);
                // The random-number screen is opened for a fixed lottery code passed as the code
                // extra.
                intent.putExtra("code","ssq");
                break;
            case R.id.ll_model_3:
                intent=new Intent(getContext(), TrickActivity.class);
                break;
            case R.id.ll_model_4:
                intent=new Intent(getContext(), NotesActivity.class);
                break;
        }
        // The chosen intent is started from the fragment's context, so the target activity opens
        // from the host activity.
        getContext().startActivity(intent);
    }
}
