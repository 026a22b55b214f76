/*
 * Nests three levels, body, then page, then content list, and reuses HealthBean for the items.
 */
package com.garlario.thlottery.model.study;

import java.util.List;

/**
 * Reply of the health articles of a category (showapi 90-87).
 */
public class HealthListModel {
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
            /**
             * Reaching the list takes three getters in a row, and any of them returns null if its
             * level was not filled.
             */
            private List<HealthBean> contentlist;

            public List<HealthBean> getContentlist() {
                return contentlist;
            }
        }
    }
}
