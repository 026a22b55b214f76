package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3/course/list: one page of the courses of a category.
 */
public class CourseVideoFModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String courseid;
        private String title;
        private String thumb_url;
        private String sname;

        public String getCourseid() {
            return courseid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getSname() {
            return sname;
        }
    }
}
