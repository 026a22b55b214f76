/*
 * Carries only a string, so whoever posts the event and whoever handles it must agree on that
 * exact text.
 */
package com.garlario.thlottery.broadcast;

/**
 * The EventBus event of the app; its message says what changed, e.g. "登录状态改变".
 */
public class CommonEvent {
    private String message;

    public CommonEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
