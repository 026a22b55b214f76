/*
 * Shows one course's video in a player, the author's avatar and intro above it, and a list of
 * related courses below. onCreate prepares the list and calls initView, which fetches the course
 * by courseId. Its success handler fills the player and header, then calls getAboutData, which
 * fetches related courses using ids taken from that same response. Tapping a related course sets
 * courseId and calls initView again, so the same screen reloads with the new course. The waiting
 * dialog opened in initView is closed either by initView's error handler or by getAboutData's
 * onFinish.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.VideoDetailListAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.draw.CourseDetailModel;
import com.garlario.thlottery.model.draw.VideoDetailListModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class CourseVideoDetailActivity extends BaseActivity {

    @Bind(R.id.video)
    JZVideoPlayerStandard videoView;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_other)
    TextView tvUserOther;

    /**
     * Sent as "courseid" in both requests. It is read from the "courseId" intent extra, then
     * overwritten by the id in each course response and by each tapped related item.
     */
    private String courseId;

    private VideoDetailListAdapter mAdapter;
    private String videoUrl;
    private String videoPic;
    private String videoTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video_detail);
        setStateBarColor(R.color.black);
        courseId = getIntent().getStringExtra("courseId");
        rvContent.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside a nested-scrolling
        // parent.
        rvContent.setNestedScrollingEnabled(false);
        // Starts with no data; getAboutData fills it later with setNewData.
        mAdapter = new VideoDetailListAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(mAdapter);
        initView();
        initListener();
    }

    private void initView() {
        // On the success path the dialog stays open through the second request and is hidden only
        // by getAboutData's onFinish.
        showWaitingDialog("正在加载!");
        OkGo.<CourseDetailModel>get("https://api.meiyuanbang.com/v3/course/get_info")
                .params("courseid", courseId)
                .execute(new JsonCallback<CourseDetailModel>() {
                    @Override
                    public void onSuccess(Response<CourseDetailModel> response) {
                        CourseDetailModel model = response.body();
                        // The player always takes the first video of the first section.
                        videoUrl = model.getData().getSectioin().get(0).getVideos().get(0).getVideo_info().getSourceurl();
                        videoPic = model.getData().getSectioin().get(0).getVideos().get(0).getVideo_info().getCoverpic();
                        videoTitle = model.getData().getSectioin().get(0).getVideos().get(0).getTitle();
                        // Replaced with the server's id so that getAboutData sends the same course
                        // id.
                        courseId = model.getData().getCourseid();
                        // Stops any video already playing, for example after a related-course tap,
                        // before the player is set up with the new URL.
                        JZVideoPlayer.releaseAllVideos();
                        videoView.setUp(videoUrl, 0, videoTitle);
                        ImageLoaderManager.LoadImage(CourseVideoDetailActivity.this, videoPic, videoView.thumbImageView);
                        ImageLoaderManager.LoadImage(CourseVideoDetailActivity.this, model.getData().getUserinfo().getAvatar(), ivUserPhoto);
                        tvUserName.setText(model.getData().getUserinfo().getArea_name());
                        tvUserOther.setText("简介：" + model.getData().getUserinfo().getIntro());
                        // Runs only after success, because the related request needs the catalog
                        // ids and teacher uid from this model.
                        getAboutData(model);
                    }

                    @Override
                    public void onError(Response<CourseDetailModel> response) {
                        // getAboutData is never reached on failure, so the dialog must be hidden
                        // here.
                        T.showShort(response.message());
                        hideWaitingDialog();
                    }
                });
    }

    /**
     * Fetches related courses for the given model, sending "rn" as "20", and replaces the list
     * contents. onFinish hides the waiting dialog whether the request succeeds or fails.
     */
    private void getAboutData(CourseDetailModel model) {
        OkGo.<VideoDetailListModel>get("https://api.meiyuanbang.com/v3_0_4/course/related")
                .params("courseid", courseId)
                .params("f_catalog_id", model.getData().getF_catalog_id())
                .params("s_catalog_id", model.getData().getS_catalog_id())
                .params("teacherid", model.getData().getTeacheruid())
                .params("rn", "20")
                .execute(new JsonCallback<VideoDetailListModel>() {
                    @Override
                    public void onSuccess(Response<VideoDetailListModel> response) {
                        VideoDetailListModel model = response.body();
                        // Replaces rather than appends, so after each reload the list holds only
                        // the current course's related items.
                        mAdapter.setNewData(model.getData().getCourse_list());
                    }

                    @Override
                    public void onError(Response<VideoDetailListModel> response) {
                        T.showShort(response.message());
                    }

                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data. The tapped item's id becomes courseId, and
                // initView reloads the whole screen for it.
                VideoDetailListModel.DataBean.CourseListBean courseListBean = mAdapter.getData().get(position);
                courseId = courseListBean.getCourseid();
                initView();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backPress returns true when the player consumed the press; otherwise the screen closes.
        // Both branches return true, so the default back handling never also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress())
                return true;
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
