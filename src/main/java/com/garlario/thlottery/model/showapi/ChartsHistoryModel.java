/*
 * Nests the body, the result list and the draws as the reply does; each draw keeps its issue, its
 * numbers and its time as plain strings.
 */
package com.garlario.thlottery.model.showapi;

import java.util.List;

/**
 * The draw history of one lottery, showapi 44-2, newest first.
 */
public class ChartsHistoryModel {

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
            private String expect;
            /**
             * The drawn numbers stay one unsplit string; any splitting or formatting is left to
             * the code that reads it.
             */
            private String openCode;
            private String time;

            public String getExpect() {
                return expect;
            }

            public String getOpenCode() {
                return openCode;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
