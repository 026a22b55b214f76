/*
 * Shows a pull-to-refresh list of ChPost rows read from Bmob, newest first and ten per page, and
 * lets a logged-in user open the post editor. Loading starts only when the fragment first becomes
 * visible: onFragmentFirstVisible sets isRefreshState and runs initDataMy, which wires the adapter
 * and calls onRefresh. While isRefreshState stays true, becoming visible shows a waiting dialog;
 * the refresh callback and hiding the fragment both clear the flag and close the dialog. onRefresh
 * and onLoadMoreRequested share mOffSet as the Bmob skip count.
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
import com.garlario.thlottery.adapter.PostChAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.model.bmob.ChPost;
import com.garlario.thlottery.widget.IconTextView;

import java.util.List;

public class PostChFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.itv_to_posting)
    IconTextView mItvToPosting;
    @Bind(R.id.iv_post)
    ImageView mIvPost;

    private PostChAdapter mAdapter;
    /**
     * Skip count of the latest requested page: 0 after a refresh, then 10, 20 and so on as
     * load-more runs.
     */
    private int mOffSet;

    /**
     * True from first visibility until a refresh answers or the fragment is hidden;
     * onFragmentVisibleChange uses it to decide whether to show the waiting dialog.
     */
    private boolean isRefreshState;

    public static PostChFragment newInstance() {
        return new PostChFragment();
    }

    @Override
    public View initView() {
        View rootView = View.inflate(getActivity(), R.layout.frag_post_ch, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        isRefreshState = true;
        initDataMy();
    }

    public void initDataMy() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PostChAdapter(getContext(), null);
        mRvContent.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRvContent);
        onRefresh();
    }

    @OnClick(R.id.itv_to_posting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itv_to_posting:
                // Without a logged-in user, the tap shows a login prompt and opens the login
                // screen instead of the editor. The editor is started with request code 100.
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
        BmobQuery<ChPost> query = new BmobQuery<>();
        query.order("-createdAt");
        query.setLimit(10);
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<ChPost>() {
            @Override
            public void done(List<ChPost> list, BmobException e) {
                // An error or an empty result leaves the current rows in place; the spinner,
                // dialog and flag are reset in every case.
                if (e == null && list.size() > 0) {
                    mAdapter.setNewData(list);
                }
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
        // mOffSet was just advanced by 10, so after a refresh this query skips 10 rows and fetches
        // rows 10 to 19.
        BmobQuery<ChPost> query = new BmobQuery<>();
        query.setLimit(10);
        query.order("-createdAt");
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<ChPost>() {
            @Override
            public void done(List<ChPost> list, BmobException e) {
                // An empty page ends load-more; an error steps back, so the retry asks for the
                // same page again.
                if (e == null && list.size() > 0) {
                    mAdapter.addData(list);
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
     * Same login check and editor launch as onViewClicked(View), for taps on the post image.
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
            // Hiding clears the flag, so returning to the fragment during a slow first refresh
            // does not show the dialog again.
            isRefreshState = false;
            hideWaitingDialog();
        }
    }
}
