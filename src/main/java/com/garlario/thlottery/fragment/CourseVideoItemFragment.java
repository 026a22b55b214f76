/*
 * Shows the video courses of one category in a two-column staggered grid with pull-to-refresh and
 * paged loading. The category id is stored in the arguments bundle by the one-argument constructor
 * and is read back in initData, after initView has bound the views. onRefresh replaces the adapter
 * data with the first page, and onLoadMoreRequested appends the next page. Both use lastid as the
 * paging cursor: a refresh resets it to empty, and each non-empty page moves it to the course id
 * of that page's last item.
 */
package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.CourseVideo2Adapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.draw.CourseVideoFModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 视频列表Fragment
 */
@SuppressLint("ValidFragment")
public class CourseVideoItemFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private final static int PAGELIMIT = 10;
    private CourseVideo2Adapter mAdapter;
    private String mCategoryId;
    private String lastid = "";
    String url = "https://api.meiyuanbang.com/v3/course/list";

    /**
     * The system recreates fragments through a no-argument constructor, and the category id then
     * comes back from the saved arguments.
     */
    public CourseVideoItemFragment() {
    }

    @SuppressLint("ValidFragment")
    public CourseVideoItemFragment(String categoryId) {
        // Kept in the arguments rather than in a field, so the id outlives a recreation through
        // the empty constructor.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_course_video_item, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Requires an arguments bundle like the one the one-argument constructor sets; without
        // one, getArguments() returns null.
        mCategoryId = getArguments().getString("categoryId");

        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new CourseVideo2Adapter(null);
        rvContent.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvContent);

        // Turns the spinner on by hand, because calling onRefresh directly does not make
        // SwipeRefreshLayout show its indicator.
        setRefreshing(true);
        onRefresh();

    }

    @Override
    public void onRefresh() {
        lastid = "";
        OkGo.<CourseVideoFModel>get(url)
                .params("f_catalog_id", mCategoryId).params("rn", "10").params("lastid", lastid).execute(new JsonCallback<CourseVideoFModel>() {
            @Override
            public void onError(Response<CourseVideoFModel> response) {
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<CourseVideoFModel> response) {

                CourseVideoFModel videoFModel = response.body();

                // Replaces every earlier page, so after a refresh only the first page is shown.
                mAdapter.setNewData(videoFModel.getData());
                if (videoFModel.getData() == null || videoFModel.getData().size() == 0) {

                } else {
                    // Moves the cursor to the last item's course id, so the next load-more
                    // continues after it.
                    lastid = videoFModel.getData().get(videoFModel.getData().size() - 1).getCourseid();
                }


            }

            @Override
            public void onFinish() {
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        OkGo.<CourseVideoFModel>get(url)
                .params("f_catalog_id", mCategoryId).params("rn", "10").params("lastid", lastid).execute(new JsonCallback<CourseVideoFModel>() {
            @Override
            public void onError(Response<CourseVideoFModel> response) {
                showToast(response.message());
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Response<CourseVideoFModel> response) {

                CourseVideoFModel videoFModel = response.body();
                // An empty or missing page tells the adapter that the end has been reached, so it
                // stops asking for more.
                if (videoFModel.getData() == null || videoFModel.getData().size() == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.addData(videoFModel.getData());
                    // Marking the load complete lets the adapter fire the next request, which will
                    // use the lastid set just below.
                    mAdapter.loadMoreComplete();

                    if (videoFModel.getData() == null || videoFModel.getData().size() == 0) {

                    } else {
                        lastid = videoFModel.getData().get(videoFModel.getData().size() - 1).getCourseid();
                    }

                }

            }

            @Override
            public void onFinish() {
                setRefreshing(false);
            }
        });

    }

    public void showToast(String msg) {
        Snackbar.make(rvContent, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Posts the change to the view's queue, so it runs on the UI thread after pending layout and
     * the spinner state actually shows.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
