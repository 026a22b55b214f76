package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.PostChAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.bmob.ChPost;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.CustomDialog;
import com.garlario.thlottery.widget.IconTextView;

import java.util.List;

/**
 * Lists the signed-in user's posts stored in Bmob, newest first, ten at a time. getServerData
 * loads the first page behind a waiting dialog and shows a no-data label when nothing comes back.
 * onLoadMoreRequested appends later pages, using mOffSet as the skip count. A long press opens a
 * confirm dialog; confirming deletes that post from Bmob and, on success, removes it from the
 * list.
 */
public class MyPostActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    private PostChAdapter mAdapter;
    /**
     * Number of posts the server should skip. It is 0 for the first page and grows by 10 with each
     * load-more, so the third page skips 20.
     */
    private int mOffSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        initView();
        initListener();
    }

    private void initView() {
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PostChAdapter(this, null);
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRvContent);
        getServerData();
    }

    private void initListener() {
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                View dialogView = View.inflate(MyPostActivity.this, R.layout.dialog_delete_post, null);
                final CustomDialog dialog = new CustomDialog(MyPostActivity.this, dialogView, R.style.dialog);
                dialog.show();
                TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePost(position);
                        dialog.dismiss();
                    }
                });
                return false;
            }
        });
    }

    /**
     * 删除帖子
     */
    private void deletePost(final int position) {
        // A fresh ChPost carrying only the tapped post's object id is enough for the delete call,
        // which targets the row with that id.
        ChPost chPost = new ChPost();
        chPost.setObjectId(mAdapter.getItem(position).getObjectId());
        chPost.delete(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    T.showShort(MyPostActivity.this, "删除成功!");
                    // The row is removed only after the server confirms, so a failed delete leaves
                    // the list unchanged.
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showShort(MyPostActivity.this, "删除失败!");
                }
            }
        });
    }

    private void getServerData() {
        showWaitingDialog("正在加载...");
        // Reset so a reload starts at the first page and later load-more steps count from zero.
        mOffSet = 0;
        BmobQuery<ChPost> bmobQuery = new BmobQuery<>();
        // Matches posts whose userid is the signed-in user's object id, so App.getUserInfo() must
        // be non-null here.
        bmobQuery.addWhereEqualTo("userid", App.getUserInfo().getObjectId());
        bmobQuery.setLimit(10);
        // The leading minus sorts by createdAt descending, newest first.
        bmobQuery.order("-createdAt");
        bmobQuery.setSkip(mOffSet);
        bmobQuery.findObjects(new FindListener<ChPost>() {
            @Override
            public void done(List<ChPost> list, BmobException e) {
                // The && stops before list.size() when e is set. An error and an empty result both
                // land in the else branch and show the no-data label.
                if (e == null && list.size() > 0) {
                    mTvNoData.setVisibility(View.GONE);
                    mAdapter.setNewData(list);
                } else {
                    mTvNoData.setVisibility(View.VISIBLE);
                }
                hideWaitingDialog();
            }
        });
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Raised before the query is built, so the first load-more skips 10, one full page.
        mOffSet += 10;
        BmobQuery<ChPost> bmobQuery = new BmobQuery<>();
        // Same filter as the first page, so the skip counts the same rows.
        bmobQuery.addWhereEqualTo("userid", App.getUserInfo().getObjectId());
        bmobQuery.setLimit(10);
        bmobQuery.order("-createdAt");
        bmobQuery.setSkip(mOffSet);
        bmobQuery.findObjects(new FindListener<ChPost>() {
            @Override
            public void done(List<ChPost> list, BmobException e) {
                if (e == null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                } else {
                    // An error and an empty page both mark loading as ended, so the adapter stops
                    // requesting more.
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
