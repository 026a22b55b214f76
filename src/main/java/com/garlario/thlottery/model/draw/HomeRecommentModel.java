package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3/course/recommend: groups of recommended courses.
 */
public class HomeRecommentModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CourseRecommendBean> course_recommend;

        public List<CourseRecommendBean> getCourse_recommend() {
            return course_recommend;
        }

        public static class CourseRecommendBean {
            private List<CourseListBean> course_list;

            public List<CourseListBean> getCourse_list() {
                return course_list;
            }

            public static class CourseListBean {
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
}
