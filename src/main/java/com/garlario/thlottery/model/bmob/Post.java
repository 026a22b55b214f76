/*
 * A subclass whose constructor sets the table name to ChPost, so Post queries reach the same rows.
 */
package com.garlario.thlottery.model.bmob;

/**
 * The same table as ChPost under the name that the post lists use; PostDetailActivity reads a
 * Post as a ChPost.
 */
public class Post extends ChPost {

    public Post() {
        setTableName("ChPost");
    }
}
