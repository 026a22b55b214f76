/*
 * Shows a lottery home tab with three parts: a header holding the latest draw for one fixed code,
 * a list of the latest draws for up to nine lottery types, and four shortcut rows that open other
 * screens. On first visibility the list is set up and two independent requests start. The header
 * request renders its balls directly. The list request fetches the type catalogue, filters it,
 * then sends one draw request per kept type. The per-type callbacks share listDatas and the size
 * counter, and the adapter is filled only when the last of them finishes.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.PostActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.adapter.Trend8Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Home17Fragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.ll_1)
    LinearLayout ll1;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.ll_3)
    LinearLayout ll3;
    @Bind(R.id.ll_4)
    LinearLayout ll4;
    @Bind(R.id.iv_icon)
    RoundImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_qi)
    TextView tvQi;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_open)
    LinearLayout llOpen;
    private Trend8Adapter contentAdapter;
    /**
     * Lottery types kept after filtering. Only its first nine entries decide which codes are
     * requested.
     */
    private List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Latest draws collected from the per-type requests. They are stored in the order the
     * responses arrive, not in the order of resultBeans.
     */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> listDatas = new ArrayList<>();
    /**
     * Number of per-type requests that have finished. It is compared with maxSize to detect the
     * last one.
     */
    private int size = 0;
    /**
     * Icons are given to list rows by position in listDatas: row 0 gets the first entry, row 1 the
     * second, and so on.
     */
    private int[] mlistImgs = new int[]{R.mipmap.ic_csxw, R.mipmap.ic_gpc, R.mipmap.ic_jl,
            R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq,
            R.mipmap.ic_dlt, R.mipmap.ic_fc3d, R.mipmap.ic_ssq,
            R.mipmap.ic_jl, R.mipmap.ic_csxw, R.mipmap.ic_gpc,
            R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc,
            R.mipmap.ic_jl, R.mipmap.ic_jz, R.mipmap.ic_jc,
    };

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home17, null);
        // bind must follow the inflate so the annotated fields are set before
        // onFragmentFirstVisible uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    public static Home17Fragment newInstance() {
        return new Home17Fragment();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The RecyclerView is told its size does not depend on the adapter's contents. Nested
        // scrolling is turned off so that an enclosing scroll container does the scrolling.
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        // The adapter starts without data. getListData supplies it later through setNewData.
        contentAdapter = new Trend8Adapter(getContext(), null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(contentAdapter);
        initLotteryOpen();
        initContentData();
    }

    /**
     * Fetches the latest draw for the fixed code ssq to show in the header. The expect parameter
     * is sent empty.
     */
    private void initLotteryOpen() {
        OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", "ssq")
                .params("expect", "")
                .execute(new JsonCallback<LotteryCurrentModel>() {
                    @Override
                    public void onSuccess(Response<LotteryCurrentModel> response) {
                        LotteryCurrentModel model = response.body();
                        setLotteryUI(model);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and failure, so the waiting dialog is
                        // hidden either way.
                        hideWaitingDialog();
                    }
                });
    }

    /**
     * A response without a result (a service error) leaves the header as it is. An openCode such
     * as "01,05,12,20,28,33+09" gives six plain balls then one blue ball; with no "+" only plain
     * balls are shown.
     */
    private void setLotteryUI(LotteryCurrentModel model) {
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean last = model.getShowapi_res_body().getResult();
        if (last == null) {
            return;
        }
        tvQi.setText("第" + last.getExpect() + "期");
        tvTime.setText(last.getTime());
        String open = last.getOpenCode();
        // split takes a regular expression, in which a bare plus is a quantifier, so the plus is
        // escaped.
        String[] openArray = open.split("\\+");
        String[] open1 = openArray[0].split(",");
        // Starts empty so that, when the code has no plus, the blue-ball loop adds nothing.
        String[] open2 = {};
        if (openArray.length > 1) {
            open2 = openArray[1].split(",");
        }
        // Old balls are removed first, so a repeated call replaces the header's balls instead of
        // appending to them.
        llOpen.removeAllViews();
        if (open1 != null) {
            for (int i = 0; i < open1.length; i++) {
                View view = View.inflate(getContext(), R.layout.item_lottery_number4, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_number);
                textView.setText(open1[i]);
                llOpen.addView(view);
            }
        }
        if (open2 != null) {
            for (int i = 0; i < open2.length; i++) {
                View view = View.inflate(getContext(), R.layout.item_lottery_number4, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_number);
                // Only the part after the plus gets the blue background; the first part keeps the
                // layout's default look.
                textView.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                textView.setText(open2[i]);
                llOpen.addView(view);
            }
        }
    }

    /**
     * Loads the list of lottery types, which getListData then filters and turns into per-type draw
     * requests.
     */
    private void initContentData() {
        //api获取
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
                    @Override
                    public void onSuccess(Response<LotteryTypeModel> response) {
                        LotteryTypeModel model = response.body();
                        getListData(model);
                    }

                    @Override
                    public void onError(Response<LotteryTypeModel> response) {
                        // Only a failed catalogue request hides the dialog here. On success,
                        // hiding is left to the onFinish of the per-type requests.
                        hideWaitingDialog();
                    }
                });
    }

    private void getListData(LotteryTypeModel model) {
        // Clearing both lists and resetting size lets a second catalogue response start over
        // instead of adding to the previous run.
        resultBeans.clear();
        listDatas.clear();
        size = 0;
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> types = model.getShowapi_res_body().getResult();
        for (int i = 0; i < types.size(); i++) {
            // Keeps each type whose issuer is not the literal 境外. equals is called on the issuer,
            // so every entry needs a non-null issuer.
            if (!types.get(i).getIssuer().equals("境外")) {
                resultBeans.add(types.get(i));
            }
        }
        // At most nine draw requests are sent. With none kept, nothing is requested and the
        // adapter keeps its empty data.
        final int maxSize = resultBeans.size() > 9 ? 9 : resultBeans.size();
        // Request i uses the code of entry i in resultBeans, so entries after the ninth are kept
        // but never fetched.
        for (int i = 0; i < maxSize; i++) {
            OkGo.<LotteryCurrentModel>get("http://route.showapi.com/44-3")
                    .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                    .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                    .params("code", resultBeans.get(i).getCode())
                    .params("expect", "")
                    .execute(new JsonCallback<LotteryCurrentModel>() {
                        @Override
                        public void onSuccess(Response<LotteryCurrentModel> response) {
                            // An exception while reading the body is printed and swallowed, so
                            // that draw is just missing from listDatas.
                            try {
                                LotteryCurrentModel model = response.body();
                                // A null result is skipped but still counted, so listDatas can end
                                // up shorter than maxSize.
                                if (model.getShowapi_res_body().getResult() != null) {
                                    listDatas.add(model.getShowapi_res_body().getResult());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // hideWaitingDialog is called once for every finished request, not
                            // only after the last one.
                            hideWaitingDialog();
                            // Every request raises size when it ends, failed or not. The adapter
                            // is filled once, when all maxSize requests have ended.
                            size++;
                            // Example: with maxSize 9 and two requests failing, the ninth onFinish
                            // still passes this check and fills seven rows, using icons 0 to 6.
                            if (size == maxSize) {
                                for (int i = 0; i < listDatas.size(); i++) {
                                    // The icon index follows position in listDatas. With maxSize
                                    // capped at 9, only the first nine of the eighteen icons
                                    // are ever used.
                                    listDatas.get(i).setImageid(mlistImgs[i]);
                                }
                                contentAdapter.setNewData(listDatas);
                            }
                        }
                    });
        }
    }

    /**
     * All four rows share this handler, and the view id picks the target screen. Only the first
     * row passes extras, a category id and a title.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_1:
                intent = new Intent(getContext(), NewsListActivity.class);
                intent.putExtra("categoryId", "csxw");
                intent.putExtra("title", "彩市新闻");
                break;
            case R.id.ll_2:
                intent = new Intent(getContext(), TrickActivity.class);
                break;
            case R.id.ll_3:
                intent = new Intent(getContext(), PostActivity.class);
                break;
            case R.id.ll_4:
                intent = new Intent(getContext(), OcrActivity.class);
                break;
        }
        getContext().startActivity(intent);
    }
}
