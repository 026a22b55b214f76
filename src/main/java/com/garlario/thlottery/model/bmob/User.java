/*
 * Extends the Bmob user with one extra text column, user_photo, saved alongside the inherited
 * login fields.
 */
package com.garlario.thlottery.model.bmob;

import cn.bmob.v3.BmobUser;

/**
 * A user of the app: the Bmob user with a photo.
 */
public class User extends BmobUser {
    private String user_photo;

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }
}
