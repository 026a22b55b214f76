/*
 * Every field has a setter. select is a plain boolean, so a new tag starts unchosen until
 * setSelect(true) is called.
 */
package com.garlario.thlottery.model;

/**
 * A news category of the left list: its name, its qmcai category id and whether it is chosen.
 */
public class NewsTagModel {

    private String name;
    private String categoryId;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
