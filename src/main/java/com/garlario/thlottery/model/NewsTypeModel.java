/*
 * Plain holder built through setters; tag carries the category id as text. drawable holds an
 * Android Drawable rather than a resource id, so the icon must be loaded before the model is
 * filled.
 */
package com.garlario.thlottery.model;

import android.graphics.drawable.Drawable;

/**
 * A news type of the home grid: its title, its qmcai category id (tag) and its icon.
 */
public class NewsTypeModel {

    private String title;
    private String tag;
    private Drawable drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
