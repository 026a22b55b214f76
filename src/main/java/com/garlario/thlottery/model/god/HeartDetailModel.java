/*
 * Maps the test reply down to one text: showapi_res_body, then item, then content. Callers must
 * render that content as HTML rather than plain text.
 */
package com.garlario.thlottery.model.god;

/**
 * One heart test of showapi 970-2; its content is an HTML fragment.
 */
public class HeartDetailModel {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
