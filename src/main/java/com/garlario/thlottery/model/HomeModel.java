/*
 * Maps the home reply, whose data holds two lists: the categories, and the news blocks, each block
 * a titled list of articles. Articles subclass the news item type, so they share its fields and
 * getters.
 */
package com.garlario.thlottery.model;

import java.util.List;

/**
 * The qmcai home layout (queryContent for categoryId "tt"): the categories and the news blocks.
 */
public class HomeModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<CategoryConfigBean> categoryConfig;
        private List<DataConfigBean> dataConfig;

        public List<CategoryConfigBean> getCategoryConfig() {
            return categoryConfig;
        }

        public List<DataConfigBean> getDataConfig() {
            return dataConfig;
        }

        /**
         * Declares no fields, so each category entry parses to an empty object and only the list's
         * length carries information.
         */
        public static class CategoryConfigBean {
        }

        public static class DataConfigBean {
            private String title;
            private List<DataBean> data;

            public String getTitle() {
                return title;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * An article: the same fields as a news item of the other categories.
             */
            public static class DataBean extends NewsModel.DataBeanX.DataConfigBean.DataBean {
            }
        }
    }
}
