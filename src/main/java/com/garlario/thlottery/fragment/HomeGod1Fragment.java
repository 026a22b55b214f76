/*
 * Shows eight tags in a two-column grid. Only the first two tags react to a tap, each opening its
 * own screen; the other six do nothing. The adapter is built in initView and is then used by
 * initListener, so the view must be built before listeners are attached.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.god.HuanliActivity;
import com.garlario.thlottery.activity.god.XingzuoActivity;
import com.garlario.thlottery.adapter.GodHome1Adapter;
import com.garlario.thlottery.base.BaseFragment;

import java.util.Arrays;

/**
 * 首页 of MainGod1Activity: the two-column grid of tags that MainGodTempActivity shows;
 * 黄历 opens HuanliActivity, 星座 opens XingzuoActivity.
 */
public class HomeGod1Fragment extends BaseFragment {
    private GodHome1Adapter adapter;

    /**
     * Each "\n" splits a tag over two lines in its grid cell. Only indexes 0 and 1 have a click
     * action in initListener.
     */
    String[] tagsArray = {"黄历\n运势", "星座\n运势", "实打\n2算", "实打\n2算", "实打\n2算", "实打\n2算", "实打\n2算", "实打\n2算"};

    public static HomeGod1Fragment newInstance() {
        return new HomeGod1Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home_god1, null);
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        // With two columns, the eight tags fill four rows.
        rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new GodHome1Adapter(Arrays.asList(tagsArray));
        rvContent.setAdapter(adapter);
        return view;
    }

    @Override
    public void initListener() {
        // Positions not matched below fall through silently. Giving a later tag an action means
        // adding a branch for its index here.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (position == 0) {
                startActivity(new Intent(getContext(), HuanliActivity.class));
            } else if (position == 1) {
                startActivity(new Intent(getContext(), XingzuoActivity.class));
            }
        });
    }
}
