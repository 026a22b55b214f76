/*
 * Nests the body and a list of lottery types; each type carries a code, a description, an area, an
 * issuer and notes, all strings read through getters only.
 */
package com.garlario.thlottery.model.showapi;

import java.util.List;

/**
 * The lottery types of showapi 44-6.
 */
public class LotteryTypeModel {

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
            /**
             * None of the five fields has a setter or a default, so any field left unfilled reads
             * null through its getter.
             */
            private String code;
            private String descr;
            private String area;
            private String issuer;
            private String notes;

            public String getCode() {
                return code;
            }

            public String getDescr() {
                return descr;
            }

            public String getArea() {
                return area;
            }

            public String getIssuer() {
                return issuer;
            }

            public String getNotes() {
                return notes;
            }
        }
    }
}
