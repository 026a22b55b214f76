/*
 * Nests the body and a list of sentence pairs; each pair holds an English text and a Chinese text,
 * both read-only strings.
 */
package com.garlario.thlottery.model.study;

import java.util.List;

/**
 * Reply of the English sentences (showapi 1211-1).
 */
public class EnglishModel {
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * The two strings of a pair stay in one object, so the list order keeps each sentence
         * beside its own counterpart.
         */
        public static class DataBean {
            private String english;
            private String chinese;

            public String getEnglish() {
                return english;
            }

            public String getChinese() {
                return chinese;
            }
        }
    }
}
