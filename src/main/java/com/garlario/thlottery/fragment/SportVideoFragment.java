/*
 * Lists the latest video records from a remote backend table. Loading is deferred until the
 * fragment first becomes visible instead of running at view creation. It sets up a vertical linear
 * list with an empty adapter, queries the newest ten records and puts them into the adapter when
 * the query succeeds.
 */
package com.garlario.thlottery.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.SportVideoAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.model.bmob.Video;

import java.util.List;

public class SportVideoFragment extends BaseFragment {

    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private SportVideoAdapter videoAdapter;

    public static SportVideoFragment newInstance() {
        return new SportVideoFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_sport_video,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initViewData();
    }

    private void initViewData() {
        videoAdapter = new SportVideoAdapter(null);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(videoAdapter);
        BmobQuery<Video> bmobQuery = new BmobQuery<>();
        // The leading minus sorts by creation time in descending order, so with limit 10 and skip
        // 0 the query returns the newest ten records.
        bmobQuery.order("-createdAt");
        bmobQuery.setLimit(10);
        bmobQuery.setSkip(0);
        bmobQuery.findObjects(new FindListener<Video>() {
            @Override
            public void done(List<Video> list, BmobException e) {
                // An error or an empty list leaves the adapter as it was. The waiting dialog is
                // hidden in every case.
                if (e == null && list.size()>0){
                    videoAdapter.setNewData(list);
                }
                hideWaitingDialog();
            }
        });
    }
}
