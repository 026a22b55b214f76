/*
 * Nests the body and a result list; each entry has only a title and a thumb string.
 */
package com.garlario.thlottery.model.study;

import java.util.List;

/**
 * Reply of the comics list (showapi 1079-1).
 */
public class DongmanModel {
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String title;
            /**
             * Thumb is kept as the raw string from the reply; nothing here checks it or builds it
             * into an address.
             */
            private String thumb;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
