/*
 * Maps one page as a flat list of articles, sharing the ChildrenBean type with the grouped tip
 * reply.
 */
package com.garlario.thlottery.model;

import com.garlario.thlottery.model.pojo.ChildrenBean;

import java.util.List;

/**
 * One page of the tip articles of a category, zjt-cp getArticleByPage.
 */
public class MoreTrickModel {

    private List<ChildrenBean> items;

    public List<ChildrenBean> getItems() {
        return items;
    }
}
