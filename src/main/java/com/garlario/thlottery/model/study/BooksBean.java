/*
 * One book's title, subtitle, authors, publisher, pages, cover image, summary, catalog and average
 * rating, read through getters only.
 */
package com.garlario.thlottery.model.study;

import java.io.Serializable;
import java.util.List;

/**
 * A douban book; handed to BookDetailActivity whole.
 */
public class BooksBean implements Serializable {
    private String title;
    private String subtitle;
    /**
     * Authors come as a list of names, so one book may hold several.
     */
    private List<String> author;
    private String publisher;
    /**
     * Pages, like the rating average, is a string rather than a number, so no parsing happens
     * here.
     */
    private String pages;
    private String image;
    private String summary;
    private String catalog;
    private RatingBean rating;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPages() {
        return pages;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public String getCatalog() {
        return catalog;
    }

    public RatingBean getRating() {
        return rating;
    }

    /**
     * This class must stay Serializable too: passing the book whole also serialises this nested
     * rating, and a member that is not serialisable would make that fail.
     */
    public static class RatingBean implements Serializable {
        private String average;

        public String getAverage() {
            return average;
        }
    }
}
