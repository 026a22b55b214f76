/*
 * Maps a lecture list reply: data holds a list of lectures, each with id, title, link, its
 * pictures as ImgBean objects and its fav_users. Pictures are wrapped objects, not plain strings,
 * so a reader takes getImg() from each element.
 */
package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3_0_2/lecture/list: lectures of one level.
 */
public class ArticleShowModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String newsid;
            private String title;
            private String url;
            private List<ImgBean> img;
            /**
             * Each entry gives a user's sname and avatar. A missing key leaves the list null, so
             * readers must check it before iterating.
             */
            private List<FavUsersBean> fav_users;

            public String getNewsid() {
                return newsid;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public List<FavUsersBean> getFav_users() {
                return fav_users;
            }

            public static class ImgBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }

            public static class FavUsersBean {
                private String sname;
                private String avatar;

                public String getSname() {
                    return sname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
