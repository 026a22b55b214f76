/*
 * Maps one course reply: data carries the course id, its two catalog ids, the teacher's uid and
 * profile, and a list of sections. Each section holds videos, and each video keeps its title above
 * a video_info object with the source link and cover picture. To reach a source link a reader goes
 * through data, sectioin, videos, video_info and sourceurl, checking each level for null.
 */
package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3/course/get_info: one course with its teacher and its sections of videos.
 */
public class CourseDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseid;
        private String f_catalog_id;
        private String s_catalog_id;
        private String teacheruid;
        private UserinfoBean userinfo;
        /**
         * sectioin is spelled as the reply's key; correcting the spelling would leave the list
         * unfilled.
         */
        private List<SectioinBean> sectioin;

        public String getCourseid() {
            return courseid;
        }

        public String getF_catalog_id() {
            return f_catalog_id;
        }

        public String getS_catalog_id() {
            return s_catalog_id;
        }

        public String getTeacheruid() {
            return teacheruid;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public List<SectioinBean> getSectioin() {
            return sectioin;
        }

        public static class UserinfoBean {
            private String avatar;
            private String area_name;
            private String intro;

            public String getAvatar() {
                return avatar;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getIntro() {
                return intro;
            }
        }

        public static class SectioinBean {
            private List<VideosBean> videos;

            public List<VideosBean> getVideos() {
                return videos;
            }

            public static class VideosBean {
                private String title;
                private VideoInfoBean video_info;

                public String getTitle() {
                    return title;
                }

                public VideoInfoBean getVideo_info() {
                    return video_info;
                }

                /**
                 * Holds the link and picture apart from the title one level up, so showing a video
                 * row needs both VideosBean and this.
                 */
                public static class VideoInfoBean {
                    private String sourceurl;
                    private String coverpic;

                    public String getSourceurl() {
                        return sourceurl;
                    }

                    public String getCoverpic() {
                        return coverpic;
                    }
                }
            }
        }
    }
}
