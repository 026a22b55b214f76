/*
 * Holds one immutable chat line: content and sender type are set once in the constructor and only
 * read afterwards.
 */
package com.garlario.thlottery.model;

/**
 * One line of the robot chat; type 0 is the robot's, 1 the user's.
 */
public class Chat {
    private String content;
    private int type;

    public Chat(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
