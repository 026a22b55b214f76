/*
 * Runs a paged news search for one keyword in a pull-to-refresh list. The page field is shared
 * between the refresh and load-more paths. onRefresh resets it to 1, and onLoadMoreRequested
 * advances it before both call request. request then either replaces the list or appends to it,
 * and ends the spinner in every case. initData triggers the first load by calling onRefresh.
 */
package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.app.AppConst;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.NewsShowModel;
import com.garlario.thlottery.model.pojo.NewsShowItem;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * One article tab: the news search for the tab's word (the host hands each page its title),
 * pull to refresh, the next page at the end of the list; an article opens in WebActivity.
 */
@SuppressLint("ValidFragment")
public class WeChatArticleItemFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private String mKeyword;
    /**
     * Holds the page last asked for. It is 1 after a refresh and increases by one for each
     * load-more.
     */
    private int page = 1;
    private RecyclerView rvContent;
    private SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter<NewsShowItem, BaseViewHolder> mAdapter;

    @SuppressLint("ValidFragment")
    public WeChatArticleItemFragment(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_news_item, null);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        return view;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<NewsShowItem, BaseViewHolder>(R.layout.item_news_show, null) {
            @Override
            protected void convert(BaseViewHolder helper, NewsShowItem item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_desc, item.getDesc());
                // Only the first image of an item is shown. Items with a null or empty image list
                // keep the layout's default image.
                if (item.getImageurls() != null && item.getImageurls().size() > 0) {
                    ImageLoaderManager.LoadImage(mContext, item.getImageurls().get(0).getUrl(), helper.getView(R.id.iv_image));
                }
            }
        };
        // Looks up the item at the tapped position at tap time, so the link matches the list as it
        // stands after any refresh or append.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                WebActivity.runActivity(getContext(), mAdapter.getItem(position).getLink()));
        rvContent.setAdapter(mAdapter);
        // Registered after setAdapter, and tied to rvContent, so that scrolling to the end of this
        // list triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load with page 1, exactly as a pull gesture would.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting the page first means a later load-more continues from page 2, not from
        // wherever paging had reached before.
        page = 1;
        request(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the request asks for the next page. For example,
        // after a refresh, page becomes 2.
        page++;
        request(false);
    }

    /** Asks for the current page; the first page replaces the list, a later one is appended. */
    private void request(final boolean refresh) {
        // Asks for at most 10 items per page, for the titles that match mKeyword.
        OkGo.<NewsShowModel>get(AppConst.Showapi.news_search)
                .params("title", mKeyword)
                .params("page", page)
                .params("maxResult", 10)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<NewsShowModel>() {
                    @Override
                    public void onSuccess(Response<NewsShowModel> response) {
                        List<NewsShowItem> items = response.body().getShowapi_res_body().getPagebean().getContentlist();
                        // A refresh always replaces the list, even with an empty result, which
                        // clears the old items.
                        if (refresh) {
                            mAdapter.setNewData(items);
                        } else if (items.size() > 0) {
                            mAdapter.addData(items);
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<NewsShowModel> response) {
                        T.showShort(getContext(), response.message());
                        // A failed load-more ends paging, so the list stops asking for further
                        // pages. A failed refresh only shows the message and leaves the current
                        // items.
                        if (!refresh) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Called after success and after error alike, so the refresh spinner
                        // always stops. This covers a load-more too, where it has no visible
                        // effect.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }
}
