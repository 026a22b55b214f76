/*
 * Uses the same envelope as the history model, but the body holds a single result rather than a
 * list.
 */
package com.garlario.thlottery.model.showapi;

/**
 * The latest draw of one lottery, showapi 44-3. imageid is the app's icon for the row, not JSON.
 */
public class LotteryCurrentModel {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String name;
            private String expect;
            private String openCode;
            private String time;
            /**
             * This is the only field with a setter, so it is the one value callers change after
             * the object is built; it reads 0 until they do.
             */
            private int imageid;

            public String getName() {
                return name;
            }

            public String getExpect() {
                return expect;
            }

            public String getOpenCode() {
                return openCode;
            }

            public String getTime() {
                return time;
            }

            public int getImageid() {
                return imageid;
            }

            /**
             * Overwrites the icon id in place; nothing else in this class reads or changes it.
             */
            public void setImageid(int imageid) {
                this.imageid = imageid;
            }
        }
    }
}
