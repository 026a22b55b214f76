/*
 * Nests the body, a message and one idiom entry whose title, spell, content, derivation and
 * samples are all strings behind getters.
 */
package com.garlario.thlottery.model.study;

/**
 * Reply of the idiom lookup (showapi 1196-2).
 */
public class ChengYuModel {
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        /**
         * The message sits beside the entry, not inside it, so it can still be read when data is
         * null.
         */
        private String ret_message;
        private DataBean data;

        public String getRet_message() {
            return ret_message;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Data is a single object, not a list, so each reply holds one entry.
         */
        public static class DataBean {
            private String title;
            private String spell;
            private String content;
            private String derivation;
            private String samples;

            public String getTitle() {
                return title;
            }

            public String getSpell() {
                return spell;
            }

            public String getContent() {
                return content;
            }

            public String getDerivation() {
                return derivation;
            }

            public String getSamples() {
                return samples;
            }
        }
    }
}
