/*
 * Shows one news category as a pull-to-refresh list that pages through results. The category id is
 * placed in the fragment's arguments by the one-argument constructor and read back in initData.
 * initData then sets up the list, adapter, colours and listeners, and requests page one. onRefresh
 * replaces the list from offset 0; onLoadMoreRequested appends the next 15 items, or ends paging
 * when a page comes back empty.
 */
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
import com.garlario.thlottery.adapter.NewsRightAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.model.NewsModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 资讯1 tab页
 */
@SuppressLint("ValidFragment")
public class NewsItem12Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private NewsRightAdapter mAdapter;
    /**
     * Read once from the arguments in initData and not changed afterwards, so responses always
     * belong to this category.
     */
    private String mCategoryId; //分类id
    private static final int PAGELIMIT = 10;
    /**
     * Offset of the page to request. Refresh sets it to 0 and each load-more adds 15.
     */
    private int mOffset;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private boolean isFirstIn = true;


    /**
     * Android recreates fragments through the no-argument constructor and restores the arguments
     * bundle. The stored category id therefore survives recreation.
     */
    public NewsItem12Fragment() {
    }

    @SuppressLint("ValidFragment")
    public NewsItem12Fragment(String categoryId) {
        // The id is kept in the arguments under "categoryId", the same key initData reads.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_news_item, null);
        // Binding fills rvContent and refreshLayout from this view, so everything that uses them
        // depends on initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // This reads the id stored by the one-argument constructor. With the no-argument
        // constructor alone, no arguments exist and getArguments() returns null.
        mCategoryId = getArguments().getString("categoryId");
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; the refresh response supplies its first page.
        mAdapter = new NewsRightAdapter(null);
        rvContent.setAdapter(mAdapter);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // This makes the adapter call onLoadMoreRequested once rvContent is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        // The indicator is shown explicitly, because the direct call to onRefresh below does not
        // show it.
        setRefreshing(true);
        onRefresh();
    }

    /**
     * Reloads page one and replaces the list.
     */
    @Override
    public void onRefresh() {
        // Refresh always restarts at the first page, dropping earlier paging progress.
        mOffset = 0;
        // The category id and offset are concatenated into the already encoded query, with no
        // further encoding.
        String url = "https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22" + mCategoryId + "%22,%22offset%22:" + mOffset + ",%22size%22:15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The body comes wrapped as jsonp1({...}). Dropping the first 7 characters
                // ("jsonp1(") and the trailing ")" leaves the JSON object.
                body = body.substring(7, body.length() - 1);
                NewsModel newsModel = Convert.fromJson(body, NewsModel.class);
                // The new page replaces every item currently shown.
                mAdapter.setNewData(newsModel.getData().getDataConfig().getData());
            }


            @Override
            public void onCacheSuccess(Response<String> response) {
                if (!isFirstIn) {
                    onSuccess(response);
                    isFirstIn = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On error only a message appears; the list is left unchanged.
                showToast(response.message());
            }

            @Override
            public void onFinish() {
                // This runs after success and after error, so the indicator is always turned off.
                setRefreshing(false);
            }


        });

    }

    @Override
    public void onLoadMoreRequested() {
        // The offset moves up before the URL is built, so the first load-more after a refresh asks
        // for offset 15.
        mOffset += 15;
        String url = "https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22" + mCategoryId + "%22,%22offset%22:" + mOffset + ",%22size%22:15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";

        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                body = body.substring(7, body.length() - 1);
                NewsModel newsModel = Convert.fromJson(body, NewsModel.class);
                // An empty page calls loadMoreEnd, which stops paging. Otherwise the items are
                // appended and loadMoreComplete allows the next request.
                if (newsModel.getData().getDataConfig().getData().size() == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.addData(newsModel.getData().getDataConfig().getData());
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast(response.message());
                // Steps back, so the retry asks for the same page again.
                mOffset -= 15;
                mAdapter.loadMoreFail();
            }
        });
    }

    public void showToast(String str) {
        // The message is a Snackbar attached to rvContent, so the views must be bound.
        Snackbar.make(rvContent, str, Snackbar.LENGTH_SHORT).show();
    }


    public void setRefreshing(final boolean isRefreshing) {
        // The change is posted to the view's queue and applied on the UI thread after pending
        // work, instead of immediately.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefreshing);
            }
        });
    }
}
