/*
 * Lists books from a search for one fixed keyword, ten at a time. onRefresh resets the offset to 0
 * and replaces the list. onLoadMoreRequested, called by the adapter near the end of the list,
 * moves the offset on by 10 and appends the results. initData wires both listeners and runs the
 * first refresh.
 */
package com.garlario.thlottery.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.Book3Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.BookListModel;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 书籍: douban books for "经典" in Book3Adapter rows (cover, title, summary, rating, author), pull
 * to refresh, the next 10 at the end of the list. A book opens BookDetailActivity.
 */
public class BookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvContent;
    private SwipeRefreshLayout refreshLayout;
    private Book3Adapter mAdapter;
    /** Start index of the last page asked for; 0 on refresh, then 10, 20... */
    private int mOffset;

    public static BookFragment newInstance() {
        return new BookFragment();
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
        mAdapter = new Book3Adapter(null);
        rvContent.setAdapter(mAdapter);
        // Registering this fragment lets the adapter call onLoadMoreRequested when the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        refreshLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from index 0, so the next load-more after it asks for start 10.
        mOffset = 0;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", "经典")
                .params("start", mOffset)
                .params("count", 10)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        // setNewData replaces everything, so rows appended by load-more are
                        // dropped on refresh.
                        mAdapter.setNewData(response.body().getBooks());
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(getContext(), response.message());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs whether the request succeeded or failed, so the pull
                        // spinner stops either way.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset moves before the request is sent: with pages of 10, the second call asks for
        // start 10 and the third for start 20.
        mOffset += 10;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", "经典")
                .params("start", mOffset)
                .params("count", 10)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        BookListModel model = response.body();
                        // An empty or missing page means there are no more books, so the adapter
                        // shows the end of the list and stops asking.
                        if (model.getBooks() != null && model.getBooks().size() > 0) {
                            mAdapter.addData(model.getBooks());
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(getContext(), response.message());
                        // Loading also ends after an error, and the offset stays advanced.
                        // Scrolling does not retry that page; a pull to refresh starts again from
                        // 0.
                        mAdapter.loadMoreEnd();
                    }
                });
    }
}
