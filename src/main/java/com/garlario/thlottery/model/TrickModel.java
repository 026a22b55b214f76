/*
 * Maps the grouped reply: items is a list of titled groups, each with a showMore flag and its
 * articles as ChildrenBean, the same type the single-page reply uses.
 */
package com.garlario.thlottery.model;

import com.garlario.thlottery.model.pojo.ChildrenBean;

import java.util.List;

/**
 * Groups of tip articles, zjt-cp getMoreTypeArticlesByIds.
 */
public class TrickModel {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String title;
        private boolean showMore;
        private List<ChildrenBean> children;

        public String getTitle() {
            return title;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }
}
