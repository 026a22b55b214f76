/*
 * Both list replies map to this one shape: data is a plain list of pictures, each with a title and
 * an image link.
 */
package com.garlario.thlottery.model.draw;

import java.util.List;

/**
 * meiyuanbang v3/works/list and v3/material/list: the pictures of one category.
 */
public class PicListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
