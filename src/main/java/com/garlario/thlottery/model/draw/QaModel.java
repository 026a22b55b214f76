/*
 * Maps one page of questions: data is the list itself, and each entry has a category id, title,
 * description, keywords, comment count, link and pictures. Pictures are wrapped in ImgsBean
 * objects, so a reader takes getImg() from each one.
 */
package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3_0_2/qa/list: one page of questions and answers.
 */
public class QaModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String catid;
        private String title;
        private String desc;
        private String keywords;
        /**
         * A primitive, so a missing count reads as 0 instead of null.
         */
        private int cmtcount;
        private String url;
        private List<ImgsBean> imgs;

        public String getCatid() {
            return catid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getKeywords() {
            return keywords;
        }

        public int getCmtcount() {
            return cmtcount;
        }

        public String getUrl() {
            return url;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
