/*
 * Stores a community post as a Bmob table row: the inherited BmobObject supplies the object id and
 * table name, and the fields here become its columns by name. The author's id, name and photo are
 * stored on the post itself rather than linked.
 */
package com.garlario.thlottery.model.bmob;

import cn.bmob.v3.BmobObject;

/**
 * A post of the community. content_image is a JSON array text of {"url": ...} objects.
 */
public class ChPost extends BmobObject {
    private String userid;
    private String title;
    private String content;
    /**
     * commoent_num is spelled as the column is named; renaming the field would read and write a
     * different column.
     */
    private int commoent_num;
    private String username;
    private String user_photo;
    /**
     * Holds the image list as a text column rather than a list, so callers build and parse the
     * JSON array themselves.
     */
    private String content_image;
    private boolean sport;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommoent_num() {
        return commoent_num;
    }

    public void setCommoent_num(int commoent_num) {
        this.commoent_num = commoent_num;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getContent_image() {
        return content_image;
    }

    public void setContent_image(String content_image) {
        this.content_image = content_image;
    }

    public boolean isSport() {
        return sport;
    }

    public void setSport(boolean sport) {
        this.sport = sport;
    }
}
