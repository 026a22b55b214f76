/*
 * A top-level class rather than a nested one, so the health list model reuses it for its items;
 * title, intro, image and url are all strings.
 */
package com.garlario.thlottery.model.study;

/**
 * A health article.
 */
public class HealthBean {
    private String title;
    private String intro;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
