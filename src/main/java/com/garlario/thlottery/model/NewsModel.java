/*
 * Maps one category page: data, then dataConfig, then a list of articles, each with id, title,
 * images, publish time, visit count and link. Unlike the home reply, dataConfig here is a single
 * object, not a list. HomeModel's article type extends DataBean, so any change here reaches the
 * home page too.
 */
package com.garlario.thlottery.model;

import java.util.List;

/**
 * One page of a qmcai news category (queryContent, its JSONP wrapper taken off).
 */
public class NewsModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataConfigBean dataConfig;

        public DataConfigBean getDataConfig() {
            return dataConfig;
        }

        public static class DataConfigBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String _id;
                private String title;
                private List<String> imageList;
                /**
                 * A primitive, so a missing value parses to 0 rather than null; visitCount behaves
                 * the same way.
                 */
                private long publishTime;
                private int visitCount;
                private String url;

                public String get_id() {
                    return _id;
                }

                public String getTitle() {
                    return title;
                }

                public List<String> getImageList() {
                    return imageList;
                }

                public long getPublishTime() {
                    return publishTime;
                }

                public int getVisitCount() {
                    return visitCount;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
