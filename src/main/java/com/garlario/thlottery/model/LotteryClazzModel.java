/*
 * Maps the class list reply: result is a list of lotteries, each giving its caipiaoid and display
 * name; a missing result leaves the list null.
 */
package com.garlario.thlottery.model;

import java.util.List;

/**
 * The lottery classes of jisuapi caipiao/class.
 */
public class LotteryClazzModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String caipiaoid;
        private String name;

        public String getCaipiaoid() {
            return caipiaoid;
        }

        public String getName() {
            return name;
        }
    }
}
