/*
 * Builds the chat robot's request: the user's text goes into InputTextBean inside PerceptionBean,
 * a key and user id go into UserInfoBean, and both are set on an Ask. The field names form the
 * JSON keys shown below, so they must not be renamed.
 */
package com.garlario.thlottery.model;

/**
 * Question to the chat robot: {"perception":{"inputText":{"text":...}},"userInfo":{"apiKey":...,"userId":...}}.
 */
public class Ask {
    private PerceptionBean perception;
    private UserInfoBean userInfo;

    public void setPerception(PerceptionBean perception) {
        this.perception = perception;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class PerceptionBean {
        private InputTextBean inputText;

        /**
         * The nested beans take their value only in the constructor and have no setter, so a
         * question is fixed once built.
         */
        public PerceptionBean(InputTextBean inputText) {
            this.inputText = inputText;
        }

        public static class InputTextBean {
            private String text;

            public InputTextBean(String text) {
                this.text = text;
            }
        }
    }

    public static class UserInfoBean {
        private String apiKey;
        private String userId;

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
