package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.Health2Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.HealthListModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

@SuppressLint("ValidFragment")
public class HealthItem2Fragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Last page requested: onRefresh sets it to 1, and each load-more adds 1 before its request.
     */
    private int page = 1;
    /**
     * Read from the arguments in initDataMy and sent as the tid parameter, so both requests rely
     * on initDataMy having run first.
     */
    private String mCategoryId;
    private static final int PAGELIMIT = 10;

    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private Health2Adapter mAdapter;

    /**
     * No-argument constructor used when the system recreates the fragment; the category then comes
     * only from the saved arguments bundle.
     */
    public HealthItem2Fragment() {
    }

    @SuppressLint("ValidFragment")
    public HealthItem2Fragment(String categoryId) {
        super();
        // Keeping the id in the arguments rather than in a field lets it survive recreation
        // through the empty constructor.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_news_item, null);
        // Binding right after inflation sets rvContent and refreshLayout before initDataMy uses
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initDataMy();
    }

    /**
     * 初始化内容
     */
    public void initDataMy() {
        mCategoryId = getArguments().getString("categoryId");
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no items; the first successful refresh fills it through
        // setNewData.
        mAdapter = new Health2Adapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);//刷新样式
        refreshLayout.setOnRefreshListener(this);
        // Registering with rvContent lets the adapter call onLoadMoreRequested when the user
        // scrolls near the end of the list.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        // The spinner is shown by hand because this onRefresh call does not come from a swipe;
        // onFinish hides it again.
        setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the next load-more asks for page 2.
        page = 1;
        OkGo.<HealthListModel>get("http://route.showapi.com/90-87")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("tid", mCategoryId)
                .params("page", page)
                .execute(new JsonCallback<HealthListModel>() {
                    @Override
                    public void onSuccess(Response<HealthListModel> response) {
                        HealthListModel healthListModel = response.body();
                        // A missing page bean or an empty content list both count as no data, and
                        // loadMoreEnd stops the adapter from asking for more.
                        if (healthListModel.getShowapi_res_body().getPagebean() == null) {
                            mAdapter.loadMoreEnd();
                        } else {
                            if (healthListModel.getShowapi_res_body().getPagebean().getContentlist() == null
                                    || healthListModel.getShowapi_res_body().getPagebean().getContentlist().size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                // setNewData replaces everything shown, unlike addData in
                                // onLoadMoreRequested.
                                mAdapter.setNewData(healthListModel.getShowapi_res_body().getPagebean().getContentlist());
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HealthListModel> response) {
                        // A failed refresh keeps the items already shown and only reports the
                        // message; onFinish still clears the spinner.
                        showToast(response.message());
                    }

                    @Override
                    public void onFinish() {
                        setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so after a refresh the first load-more asks for page 2,
        // the next for page 3.
        page += 1;
        OkGo.<HealthListModel>get("http://route.showapi.com/90-87")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("tid", mCategoryId)
                .params("page", page)
                .execute(new JsonCallback<HealthListModel>() {
                    @Override
                    public void onSuccess(Response<HealthListModel> response) {
                        HealthListModel healthListModel = response.body();
                        if (healthListModel.getShowapi_res_body().getPagebean() == null) {
                            mAdapter.loadMoreEnd();
                        } else {
                            if (healthListModel.getShowapi_res_body().getPagebean().getContentlist() == null
                                    || healthListModel.getShowapi_res_body().getPagebean().getContentlist().size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                // Appends the new page after the current items; loadMoreComplete
                                // then lets the adapter ask again at the new end.
                                mAdapter.addData(healthListModel.getShowapi_res_body().getPagebean().getContentlist());
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HealthListModel> response) {
                        showToast(response.message());
                        // Steps back, so the retry asks for the same page again.
                        page -= 1;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    public void showToast(String message) {
        // Reports messages with a Snackbar attached to the list view rather than a toast.
        Snackbar.make(rvContent, message, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posting queues the change on the view, so it also takes effect when called during setup
        // in initDataMy, before the layout has been drawn.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
