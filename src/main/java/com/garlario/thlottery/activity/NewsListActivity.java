/*
 * Shows a pull-to-refresh, endlessly loading news list for one category, whose id and title come
 * from the launching intent. onRefresh fetches the first page over OkGo and replaces the list;
 * onLoadMoreRequested fetches the page at mOffset and appends it. Both paths strip the JSONP
 * wrapper before Convert turns the reply into a NewsModel. The spinner is shown on entry and
 * hidden when each refresh request finishes.
 */
package com.garlario.thlottery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.NewsAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class NewsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private String mCategoryId;
    /**
     * Offset of the first item of the requested page. It is 0 on refresh, then 15, 30 and so on as
     * pages are appended.
     */
    private int mOffset;
    private NewsAdapter mAdapter;
    /**
     * Stays true until a cached reply has been shown, so cache is displayed at most once per
     * activity.
     */
    private boolean isFirstIn = true;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        initView();
    }

    private void initView() {
        mCategoryId = getIntent().getStringExtra("categoryId");
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsAdapter(this, null);
        rvContent.setAdapter(mAdapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        mAdapter.setOnLoadMoreListener(this, rvContent);

        // Shows the spinner and starts the first load directly, because the refresh listener fires
        // only on a user swipe.
        setRefreshing(true);
        onRefresh();
    }


    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reset so a pull after several load-mores asks for the first page again rather than the
        // last offset.
        mOffset = 0;

        String url = "https://m.qmcai.com/support/cmsv2/information/" +
                "queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22" + mCategoryId + "%22,%22offset%22:" + mOffset + ",%22size%22:" +
                "15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                // Strips the JSONP wrapper: the first 7 characters are "jsonp1(" and the last ")".
                String json = s.substring(7, s.length() - 1);
                NewsModel newsModel = Convert.fromJson(json, NewsModel.class);
                // setNewData replaces the whole list, dropping any pages that load-more appended
                // earlier.
                mAdapter.setNewData(newsModel.getData().getDataConfig().getData());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // show cached data only once, on first entry
                if (isFirstIn) {
                    // Reuses the success path so cached and fresh replies are parsed and shown the
                    // same way.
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
                // OkGo calls this after success or error, so the spinner stops either way.
                setRefreshing(false);
            }
        });
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Advanced before the URL is built, so the first load-more after a refresh asks for offset
        // 15 and the next for 30.
        mOffset += 15;
        String url = "https://m.qmcai.com/support/cmsv2/information/" +
                "queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22" + mCategoryId + "%22,%22offset%22:" + mOffset + ",%22size%22:" +
                "15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";
        //使用默认的缓存策略
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                String json = s.substring(7, s.length() - 1);
                NewsModel newsModel = Convert.fromJson(json, NewsModel.class);
                // An empty page means there is nothing further to fetch, so load-more is switched
                // off instead of appending nothing.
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
                // Steps back, so the retry asks for the page that failed.
                mOffset -= 15;
                mAdapter.loadMoreFail();
            }
        });
    }

    public void showToast(String msg) {
        Snackbar.make(rvContent, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 设置刷新状态
     */
    public void setRefreshing(final boolean refreshing) {
        // Posting defers the change to the view's message queue, so the call made from initView
        // takes effect once layout work is done. refreshing is final so the Runnable can read it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
