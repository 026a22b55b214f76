/*
 * Stores one comment as a Bmob row linked to its post by postId, which is a plain string rather
 * than a pointer. The commenter's id, name and photo are stored on the row. floor is an int set by
 * the caller; nothing here numbers or checks it.
 */
package com.garlario.thlottery.model.bmob;

import cn.bmob.v3.BmobObject;

/**
 * A comment on a post, on its floor.
 */
public class Comment extends BmobObject {
    private String postId;
    private String content;
    private int floor;
    private String username;
    private String userPhoto;
    private String userId;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
