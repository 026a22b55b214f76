/*
 * Adds nothing to CourseVideoAdapter: it has the same layout, binding and tap handling, under a
 * class name of its own for the category list.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;

import com.garlario.thlottery.model.draw.VideoDetailListModel;

import java.util.List;

/**
 * The course cells of a category list, the same cells as the recommended courses'.
 */
public class CourseVideo2Adapter extends CourseVideoAdapter {

    public CourseVideo2Adapter(@Nullable List<VideoDetailListModel.DataBean.CourseListBean> data) {
        super(data);
    }
}
