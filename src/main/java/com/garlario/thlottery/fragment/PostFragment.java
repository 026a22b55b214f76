/*
 * Shows a pull-to-refresh list of Bmob Post rows under a fixed header, newest first, keeping only
 * rows whose isSport() is true, and lets a logged-in user open the post editor. Nothing loads
 * until onFragmentFirstVisible, which sets isRefreshState and calls initDataMy to wire the header,
 * adapter and listeners before the first onRefresh. mOffSet is the Bmob skip count shared by
 * refresh, which resets it, and by load-more, which advances it by ten. While isRefreshState is
 * true, a visible fragment shows a waiting dialog until the refresh answers or the fragment is
 * hidden.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.WritePostActivity;
import com.garlario.thlottery.adapter.PostAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.model.bmob.Post;
import com.garlario.thlottery.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.itv_to_posting)
    IconTextView mItvToPosting;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_post)
    ImageView mIvPost;


    private PostAdapter mAdapter;
    /**
     * Counts server rows, not shown posts; filtering never changes it, so it grows by 10 per page.
     */
    private int mOffSet;

    private boolean isRefreshState;
    /**
     * Inflated with no parent in initDataMy and attached as the adapter's header.
     */
    private View mHeadView;

    public static PostFragment newInstance() {
        return new PostFragment();
    }

    @Override
    public View initView() {
        View rootView = View.inflate(getActivity(), R.layout.frag_post, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        isRefreshState = true;
        initDataMy();
    }

    public void initDataMy() {
        mHeadView = View.inflate(getActivity(),R.layout.layout_post_head,null);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PostAdapter(getContext(), null);
        mRvContent.setAdapter(mAdapter);
        // The header belongs to the adapter and is shown above the post rows.
        mAdapter.addHeaderView(mHeadView);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRvContent);
        onRefresh();
    }

    @OnClick(R.id.itv_to_posting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itv_to_posting:
                // With no logged-in user, the tap shows a prompt and opens the login screen;
                // otherwise the editor opens with request code 100.
                if (App.getUserInfo() == null) {
                    com.garlario.thlottery.util.T.showShort(getContext(), "请先登录");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), WritePostActivity.class), 100);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        mOffSet = 0;
        BmobQuery<Post> query = new BmobQuery<>();
        query.order("-createdAt");
        query.setLimit(10);
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<Post>() {
            @Override
            public void done(List<Post> list, BmobException e) {
                // Filtering happens after paging, so a page of 10 rows with 3 sport posts shows 3.
                // If rows arrive but none is a sport post, the list is emptied, while an error or
                // no rows keeps the current list.
                if (e == null && list.size() > 0) {
                    List<Post> sportPosts = new ArrayList<Post>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSport()) {
                            sportPosts.add(list.get(i));
                        }
                    }
                    mAdapter.setNewData(sportPosts);
                }
                // These resets run whatever the outcome: spinner off, waiting dialog closed, and
                // the dialog no longer shown on later visibility changes.
                setRefreshing(false);
                hideWaitingDialog();
                isRefreshState = false;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载更多
        mOffSet += 10;
        // The skip was just advanced by 10, so after a refresh this asks for rows 10 to 19,
        // however many the filter kept.
        BmobQuery<Post> query = new BmobQuery<>();
        query.setLimit(10);
        query.order("-createdAt");
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<Post>() {
            @Override
            public void done(List<Post> list, BmobException e) {
                // Load-more ends only when the server returns no rows; an error steps back, so the
                // retry asks for the same page again. A page where every row fails isSport() adds
                // nothing and keeps loading enabled.
                if (e == null && list.size() > 0) {
                    List<Post> sportPosts = new ArrayList<Post>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSport()) {
                            sportPosts.add(list.get(i));
                        }
                    }
                    // Appends only this page's sport posts, which may be none.
                    mAdapter.addData(sportPosts);
                    mAdapter.loadMoreComplete();
                } else if (e == null) {
                    mAdapter.loadMoreEnd();
                } else {
                    mOffSet -= 10;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    public void setRefreshing(final boolean refreshing) {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Handles iv_post with the same login check and editor launch as the itv_to_posting handler.
     */
    @OnClick(R.id.iv_post)
    public void onViewClicked() {
        if (App.getUserInfo() == null) {
            com.garlario.thlottery.util.T.showShort(getContext(), "请先登录");
            startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
        } else {
            startActivityForResult(new Intent(getActivity(), WritePostActivity.class), 100);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            if (isRefreshState) {
                showWaitingDialog("正在加载...");
            }
        } else {
            // Clearing the flag on hide means the dialog is not shown again if the fragment
            // returns before the refresh answers.
            isRefreshState = false;
            hideWaitingDialog();
        }
    }
}
