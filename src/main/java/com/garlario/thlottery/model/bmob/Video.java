/*
 * A read-only Bmob row: only getters exist, so instances come from queries, with title, image and
 * url filled from the columns.
 */
package com.garlario.thlottery.model.bmob;

import cn.bmob.v3.BmobObject;

/**
 * A video: its title, cover picture and address.
 */
public class Video extends BmobObject {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
