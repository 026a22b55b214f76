/*
 * Holds one search result: title, description, link and pictures, each picture wrapped in
 * ImageurlsBean with a single url. A reader takes getUrl() from each element, and a missing
 * imageurls key leaves the list null.
 */
package com.garlario.thlottery.model.pojo;

import java.util.List;

/**
 * One news item of the news search.
 */
public class NewsShowItem {
    private String title;
    private String desc;
    private String link;
    private List<ImageurlsBean> imageurls;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public List<ImageurlsBean> getImageurls() {
        return imageurls;
    }

    public static class ImageurlsBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
