/*
 * Shows one news category as a list fetched over HTTP, with pull-to-refresh and paged load-more.
 * The constructor stores the category id in the arguments. initData reads it back, wires the
 * adapter and listeners, then starts the first refresh. onRefresh and onLoadMoreRequested share
 * mOffset: refresh resets it to 0 and replaces the rows, while load-more advances it by one page,
 * appends rows, and steps back on failure. Each response arrives wrapped in a JSONP call and is
 * trimmed before Convert parses it into a NewsModel.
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
import com.garlario.thlottery.adapter.NewsAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.model.NewsModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

@SuppressLint("ValidFragment")
public class NewsItemFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Load-more pages hold PAGELIMIT + 5 = 15 items, the same as the fixed size 15 that onRefresh
     * requests.
     */
    private static final int PAGELIMIT = 10;
    private NewsAdapter mAdapter;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Offset of the most recently requested page: 0 after a refresh, 15 after the first load-more,
     * 30 after the second.
     */
    private int mOffset;
    private String mCategoryId;

    private boolean isFirstIn = true;

    public NewsItemFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewsItemFragment(String categoryId) {
        // The id goes into the arguments Bundle rather than a field, so it survives when the
        // framework recreates the fragment through the empty constructor; initData reads it back
        // from there.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_news_item, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Needs the arguments set by the id constructor, and must run before onRefresh, whose URL
        // embeds this value.
        mCategoryId = getArguments().getString("categoryId");
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewsAdapter(getContext(), null);
        rvContent.setAdapter(mAdapter);
        //下拉刷新数据
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // Load-more is triggered by scrolling rvContent and calls onLoadMoreRequested on this
        // fragment.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        //显示刷新动画
        setRefreshing(true);
        // The spinner turned on just above is turned off again in this request's onFinish.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mOffset = 0;
        // Requests the first page at offset 0 with a fixed size of 15, splicing mCategoryId into
        // the encoded query parameter.
        OkGo.<String>get("https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22," + "%22categoryId%22:%22" + mCategoryId + "%22," + "%22offset%22:" + mOffset + "," + "%22size%22:" + "15" + "," + "%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22," + "%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1").execute(new StringCallback() {
            //页面刷新,加载数据
            @Override
            public void onSuccess(Response<String> response) {
                // The body must be wrapped as jsonp1(...). A body shorter than 8 characters makes
                // substring throw.
                String body = response.body();
                //json格式处理,返回数据外层包裹了jsonp1(...)
                //对其进行了截取,跳过前7个和最后一个
                String json = body.substring(7, body.length() - 1);
                NewsModel newsModel = Convert.fromJson(json, NewsModel.class);
                // Replaces every row, so earlier load-more pages are dropped, and the next
                // load-more starts again from offset 15.
                mAdapter.setNewData(newsModel.getData().getDataConfig().getData());
            }

            //缓存的时候不用执行刷新,
            @Override
            public void onCacheSuccess(Response<String> response) {
                if (!isFirstIn) {
                    onSuccess(response);
                    isFirstIn = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast(response.message());
            }

            @Override
            public void onFinish() {
                // Runs once the request ends, whether it succeeded or failed, stopping the spinner
                // started in initData or by a swipe.
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request, for example from 0 to 15, so this call asks for items 15 to
        // 29.
        mOffset += PAGELIMIT + 5;
        OkGo.<String>get("https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22," + "%22categoryId%22:%22" + mCategoryId + "%22," + "%22offset%22:" + mOffset + "," + "%22size%22:" + (PAGELIMIT + 5) + "," + "%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22," + "%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1").execute(new StringCallback() {
            //页面成功加载,刷新数据
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                //json格式处理,返回数据外层包裹了jsonp1(...)
                //对其进行了截取,跳过前7个和最后一个
                String json = body.substring(7, body.length() - 1);
                NewsModel newsModel = Convert.fromJson(json, NewsModel.class);
                // An empty page marks the end of the list. Otherwise the rows are appended and the
                // adapter is told this page has finished loading.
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
                mOffset -= PAGELIMIT + 5;
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Shows the message as a short Snackbar attached to the list view.
     */
    public void showToast(String s) {
        Snackbar.make(rvContent, s, Snackbar.LENGTH_SHORT).show();
    }

    /*
    * 下拉刷新
    * */
    public void setRefreshing(final boolean refreshing) {
        // Posting defers the change until work already queued on the view, such as pending layout,
        // has run on the UI thread, which matters when initData calls this right after inflation.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
