package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.HealthAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.HealthListModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

@SuppressLint("ValidFragment")
public class HealthItemFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Page of the most recent request: 1 after a refresh, then 2, 3 and so on for each load-more.
     */
    private int page = 1;
    /**
     * Filled in initDataMy from the arguments and sent as the tid parameter of every request.
     */
    private String mCategoryId;
    private static final int PAGELIMIT = 10;


    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private HealthAdapter mAdapter;

    /**
     * No-argument constructor used when the system recreates the fragment; the category then comes
     * only from the saved arguments.
     */
    public HealthItemFragment() {
    }

    @SuppressLint("ValidFragment")
    public HealthItemFragment(String categoryId) {
        super();
        // Putting the id in the arguments lets it outlive recreation, which would lose an ordinary
        // field.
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
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled by the first successful refresh.
        mAdapter = new HealthAdapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);//刷新样式
        refreshLayout.setOnRefreshListener(this);
        // Registering with rvContent lets the adapter call onLoadMoreRequested when the user
        // scrolls near the end.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        // The spinner is shown by hand because this refresh is started in code rather than by a
        // swipe; onFinish hides it.
        setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so the following load-more asks for page 2.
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
                        // A missing page bean or an empty content list both mean no data, and
                        // loadMoreEnd tells the adapter to stop loading.
                        if(healthListModel.getShowapi_res_body().getPagebean() == null) {
                            mAdapter.loadMoreEnd();
                        }else {
                            if (healthListModel.getShowapi_res_body().getPagebean().getContentlist() == null
                                    || healthListModel.getShowapi_res_body().getPagebean().getContentlist().size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                // setNewData swaps out all items, whereas a load-more only
                                // appends.
                                mAdapter.setNewData(healthListModel.getShowapi_res_body().getPagebean().getContentlist());
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<HealthListModel> response) {
                        // On failure the current items stay; only the message is shown, and
                        // onFinish still clears the spinner.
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
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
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
                        if(healthListModel.getShowapi_res_body().getPagebean() == null) {
                            mAdapter.loadMoreEnd();
                        }else {
                            if (healthListModel.getShowapi_res_body().getPagebean().getContentlist() == null
                                    || healthListModel.getShowapi_res_body().getPagebean().getContentlist().size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                // Appends the page to the end; loadMoreComplete re-arms the
                                // adapter for the next scroll to the end.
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
        // Shows messages as a Snackbar attached to the list view.
        Snackbar.make(rvContent, message, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean refreshing) {
        // Posting queues the change on the view, so it also takes effect when called during setup,
        // before the layout has been drawn.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
