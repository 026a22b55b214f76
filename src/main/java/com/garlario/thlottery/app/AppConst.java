/*
 * Holds fixed request addresses; Showapi groups the addresses of that one service.
 */
package com.garlario.thlottery.app;

/**
 * Addresses of the outside services.
 */
public class AppConst {

    public static class Showapi {
        /** News search by title keyword (params title, page, maxResult). */
        public static final String news_search = "http://route.showapi.com/109-35";
    }
}
