/*
 * Maps the related-course reply to data, then course_list. Its CourseListBean is the shared course
 * row that the list and recommendation replies also use, so changing its fields changes all three.
 */
package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3_0_4/course/related: the courses related to one.
 */
public class VideoDetailListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CourseListBean> course_list;

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public static class CourseListBean {
            /**
             * A string, the same kind of id CourseDetailModel returns for one course.
             */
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
}
