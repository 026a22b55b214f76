/*
 * Maps the news search reply down to its item list: showapi_res_body, then pagebean, then
 * contentlist. The snake-case names must stay as they are to match the reply's keys, and any level
 * may be null when the reply lacks it.
 */
package com.garlario.thlottery.model;

import com.garlario.thlottery.model.pojo.NewsShowItem;

import java.util.List;

/**
 * Reply of AppConst.Showapi.news_search.
 */
public class NewsShowModel {
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {
            private List<NewsShowItem> contentlist;

            public List<NewsShowItem> getContentlist() {
                return contentlist;
            }
        }
    }
}
