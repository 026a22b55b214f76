/*
 * Maps the recommendation reply: data holds course_recommend, a list of groups, and each group's
 * course_list reuses the related-course row type. The same row fields (id, title, thumb, sname)
 * therefore appear in all three course replies.
 */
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
            private List<VideoDetailListModel.DataBean.CourseListBean> course_list;

            public List<VideoDetailListModel.DataBean.CourseListBean> getCourse_list() {
                return course_list;
            }
        }
    }
}
