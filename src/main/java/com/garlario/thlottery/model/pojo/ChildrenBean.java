/*
 * Holds one article as parsed: category id, title, release time, read count and link, with getters
 * only. releaseDate is a long because millisecond times exceed the range of int.
 */
package com.garlario.thlottery.model.pojo;

/**
 * A tip article of zjt-cp; releaseDate is in milliseconds.
 */
public class ChildrenBean {
    private int categoryId;
    private String title;
    private long releaseDate;
    private int readTimes;
    private String url;

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public String getUrl() {
        return url;
    }
}
