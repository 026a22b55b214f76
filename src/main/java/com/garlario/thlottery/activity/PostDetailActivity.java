/*
 * Shows one post with its comments and lets the logged-in user add a comment. onCreate reads the
 * post passed in the intent and builds a header from it, placed above the comment list. It then
 * loads the first ten comments from Bmob, newest first, and later pages come through
 * onLoadMoreRequested using the shared offset mOffSet. A click on the comment button reads the
 * current user and saves a new Comment; on success it appends the comment to the list and raises
 * the post's local comment count.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.CommentAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.bmob.ChPost;
import com.garlario.thlottery.model.bmob.Comment;
import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.KeyBoardUtil;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostDetailActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Post being shown, read from the "postBean" intent extra. It must be present: init does not
     * check it, and the header, every query and every new comment read from it.
     */
    private ChPost mPostBean;
    private CommentAdapter mCommentAdapter;
    /**
     * Number of comments the next query skips. getServerData resets it to 0, and each further page
     * raises it by 10, matching the page size of 10.
     */
    private int mOffSet;
    /**
     * Header row of the comment list, inflated from its own layout. The fields below are its
     * children and are found on it directly rather than through ButterKnife, because it is not
     * part of the content view.
     */
    private View mHeadView;
    private ImageView mIvPhoto;
    private TextView mTvName;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvDesc;
    private NineGridView mNineImage;

    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_no_comment)
    TextView mTvNoComment;
    /**
     * Read in init and again in publishComment, so a login made meanwhile counts. Null means no
     * user is logged in, and publishComment checks for that.
     */
    private User mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        setStateBarColor(R.color.black);
        // init must run before initView, because setHeadUI and getServerData both read mPostBean.
        init();
        initView();
    }

    private void init() {
        mPostBean = (ChPost) getIntent().getSerializableExtra("postBean");
        mUserInfo = App.getUserInfo();
    }

    private void initView() {
        mHeadView = View.inflate(this, R.layout.activity_post_detail_head, null);
        mIvPhoto = mHeadView.findViewById(R.id.iv_photo);
        mTvName = mHeadView.findViewById(R.id.tv_name);
        mTvTitle = mHeadView.findViewById(R.id.tv_title);
        mTvTime = mHeadView.findViewById(R.id.tv_time);
        mTvDesc = mHeadView.findViewById(R.id.tv_desc);
        mNineImage = mHeadView.findViewById(R.id.nine_post_img);

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter(this, null);
        mRvContent.setAdapter(mCommentAdapter);
        // The adapter starts with null data, so until the first query returns only this header is
        // shown.
        mCommentAdapter.addHeaderView(mHeadView);
        mCommentAdapter.setOnLoadMoreListener(this, mRvContent);
        setHeadUI();

        getServerData();
    }

    /**
     * Loads the first page of up to 10 comments for this post, newest first. On an error or an
     * empty result it only shows the no-comment label and leaves the list as it was.
     */
    private void getServerData() {
        showWaitingDialog("正在获取评论~");
        mOffSet = 0;
        BmobQuery<Comment> query = new BmobQuery<>();
        query.addWhereEqualTo("postId", mPostBean.getObjectId());
        query.setLimit(10);
        query.order("-createdAt");
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                // e is tested first, so list is not read when the query failed.
                if (e == null && list.size() > 0) {
                    mTvNoComment.setVisibility(View.GONE);
                    mCommentAdapter.setNewData(list);
                } else {
                    mTvNoComment.setVisibility(View.VISIBLE);
                }
                // The dialog is hidden in both branches, so a failed query still clears it.
                hideWaitingDialog();
            }
        });
    }

    private void setHeadUI() {
        ImageLoaderManager.LoadImage(this, mPostBean.getUser_photo(), mIvPhoto);
        mTvName.setText(mPostBean.getUsername());
        mTvTitle.setText(mPostBean.getTitle());
        mTvTime.setText(mPostBean.getCreatedAt());
        mTvDesc.setText(mPostBean.getContent());

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> listUrl = new ArrayList<>();

        // content_image is read as a JSON array whose elements are strings, each holding an object
        // with a "url" key. For example, ["{\"url\":\"a.jpg\"}"] gives one image using a.jpg as
        // both thumbnail and full size. An empty or null value hides the grid. A JSONException
        // leaves the grid visible with no adapter and discards any urls already read.
        if (!TextUtils.isEmpty(mPostBean.getContent_image())) {
            try {
                JSONArray json = new JSONArray(mPostBean.getContent_image());
                for (int i = 0; i < json.length(); i++) {
                    String string = json.getString(i);
                    JSONObject jsonObject = new JSONObject(string);
                    String url = jsonObject.getString("url");
                    listUrl.add(url);
                }
                for (String str : listUrl) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(str);
                    info.setBigImageUrl(str);
                    imageInfo.add(info);
                }
                mNineImage.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mNineImage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_return, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_comment:
                publishComment();
                break;
        }
    }

    private void publishComment() {
        // The user is read again here, so a login made after onCreate counts.
        mUserInfo = App.getUserInfo();
        if (mUserInfo == null) {
            T.showShort(this, "请先登录!");
            // Returns without saving; after logging in, the user has to tap the button again.
            startActivity(new Intent(this, LoginRegisterActivity.class));
            return;
        }
        // Trimmed first, so text made only of spaces counts as empty and is rejected.
        String comm = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(comm)) {
            T.showShort(this, "评论内容不能为空");
            return;
        }
        showWaitingDialog("正在评论!");
        final Comment comment = new Comment();
        comment.setPostId(mPostBean.getObjectId());
        comment.setContent(comm);
        // The floor is one past the post's comment count, as carried in the intent and raised by
        // each comment sent here; a count of 5 gives floor 6.
        comment.setFloor(mPostBean.getCommoent_num() + 1);
        comment.setUsername(mUserInfo.getUsername());
        comment.setUserPhoto(mUserInfo.getUser_photo());
        comment.setUserId(mUserInfo.getObjectId());

        comment.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    T.showShort(PostDetailActivity.this, "评论成功");
                    KeyBoardUtil.closeKeybord(mEtComment, PostDetailActivity.this);
                    mEtComment.setText("");

                    // Copies the new row's id onto the local object, so the item added to the list
                    // matches what was saved.
                    comment.setObjectId(objectId);
                    // Keeps the local count in step, so the next comment sent from this screen
                    // gets the next floor.
                    mPostBean.setCommoent_num(mPostBean.getCommoent_num() + 1);
                    mTvNoComment.setVisibility(View.GONE);
                    mCommentAdapter.addData(comment);
                    mCommentAdapter.notifyDataSetChanged();
                    // The item count includes the header, so count minus one is the last position,
                    // where the new comment was just appended.
                    mRvContent.scrollToPosition(mCommentAdapter.getItemCount() - 1);
                } else {
                    // The typed text is kept on failure, so the user can send it again.
                    T.showShort(PostDetailActivity.this, "发送失败" + e);
                }
                hideWaitingDialog();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset is raised before the query, so the first call skips 10 and the second skips
        // 20. An error or an empty page calls loadMoreEnd, which stops further requests; the
        // offset is not rolled back.
        mOffSet += 10;
        BmobQuery<Comment> query = new BmobQuery<>();
        query.addWhereEqualTo("postId", mPostBean.getObjectId());
        query.setLimit(10);
        query.order("-createdAt");
        query.setSkip(mOffSet);
        query.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                if (e == null && list.size() > 0) {
                    mCommentAdapter.addData(list);
                    mCommentAdapter.loadMoreComplete();
                } else {
                    mCommentAdapter.loadMoreEnd();
                }
            }
        });
    }
}
