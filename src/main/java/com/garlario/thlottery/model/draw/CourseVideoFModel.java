/*
 * Here data is the list itself, not an object wrapping it, and each course reuses the
 * related-course row type.
 */
package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3/course/list: one page of the courses of a category (the course rows of
 * VideoDetailListModel).
 */
public class CourseVideoFModel {
    private List<VideoDetailListModel.DataBean.CourseListBean> data;

    public List<VideoDetailListModel.DataBean.CourseListBean> getData() {
        return data;
    }
}
