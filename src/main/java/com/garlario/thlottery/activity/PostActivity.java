/*
 * Lists posts stored in Bmob, newest first, in pages of ten below a fixed header view. onRefresh
 * starts again from offset zero and replaces the adapter data. onLoadMoreRequested advances
 * mOffSet and appends the next page, using the same order and page size. Writing a post needs a
 * logged-in user: without one the screen shows a toast and opens login; otherwise it opens
 * WritePostActivity for a result, and a result code of 100 triggers a fresh refresh.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.PostAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.bmob.Post;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;

import java.util.List;

public class PostActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_post)
    ImageView mIvPost;
    @Bind(R.id.itv_to_posting)
    IconTextView mItvToPosting;
    @Bind(R.id.tv_return)
    TextView tvReturn;

    private PostAdapter mAdapter;
    private View mHeadView;
    /**
     * Number of posts the next query skips; onRefresh resets it to 0 and each load-more request
     * raises it by 10.
     */
    private int mOffSet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        initData();
    }

    public void initData() {
        mHeadView = View.inflate(this, R.layout.layout_post_head, null);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; the first onRefresh supplies the first page.
        mAdapter = new PostAdapter(this, null);
        mRvContent.setAdapter(mAdapter);
        mAdapter.addHeaderView(mHeadView);
        mRefreshLayout.setOnRefreshListener(this);
        // Ties paging to scrolling in mRvContent, so onLoadMoreRequested fires as the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRvContent);
        // Called directly for the first page, so the waiting dialog also shows when the screen
        // first opens.
        onRefresh();
    }

    @OnClick({R.id.tv_return, R.id.itv_to_posting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.itv_to_posting:
                // With no logged-in user, a toast is shown and the login screen opens instead of
                // the editor.
                if (App.getUserInfo() == null) {
                    T.showShort(this, "请先登录");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                } else {
                    startActivityForResult(new Intent(this, WritePostActivity.class), 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WritePostActivity answers 100 once the post is saved; the list is loaded again.
        if (resultCode == 100) {
            setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        showWaitingDialog("正在加载...");
        // Resetting here means a load-more after a pull to refresh continues from post 11 again.
        mOffSet = 0;
        BmobQuery<Post> query = new BmobQuery<>();
        // The leading '-' sorts createdAt in descending order, so page one holds the ten newest
        // posts.
        query.order("-createdAt");
        query.setLimit(10);
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<Post>() {
            @Override
            public void done(List<Post> list, BmobException e) {
                if (e == null) {
                    // A failed or empty query leaves the current list as it is; the spinner and
                    // the dialog are cleared in every case.
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                    }
                }
                setRefreshing(false);
                hideWaitingDialog();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the query: the first load-more skips 10, which gives posts 11-20.
        mOffSet += 10;
        BmobQuery<Post> query = new BmobQuery<>();
        query.setLimit(10);
        query.order("-createdAt");
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<Post>() {
            @Override
            public void done(List<Post> list, BmobException e) {
                // An error and an empty page both end paging through loadMoreEnd; only a non-empty
                // page appends and re-arms load-more.
                if (e == null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * Posting through the view runs the spinner change on the main thread, after any pending
     * layout pass.
     */
    public void setRefreshing(final boolean refreshing) {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Separate no-argument handler for iv_post, with the same login check and request code as
     * itv_to_posting.
     */
    @OnClick(R.id.iv_post)
    public void onViewClicked() {
        if (App.getUserInfo() == null) {
            T.showShort(this, "请先登录");
            startActivity(new Intent(this, LoginRegisterActivity.class));
        } else {
            startActivityForResult(new Intent(this, WritePostActivity.class), 100);
        }
    }
}
