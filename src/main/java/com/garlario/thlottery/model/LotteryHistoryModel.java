/*
 * Maps the history reply: result wraps a list of draws, and each draw carries its date, issue,
 * numbers, sales and prize rows, all as strings. Only ListBean and PrizeBean are Serializable, so
 * a single draw with its prizes can go into an extra while the outer wrappers cannot.
 */
package com.garlario.thlottery.model;

import java.io.Serializable;
import java.util.List;

/**
 * The draws of one lottery, jisuapi caipiao/history. A draw travels between screens as an extra.
 */
public class LotteryHistoryModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String opendate;
            private String issueno;
            /**
             * number and refernumber are single strings; splitting them into balls is left to
             * whoever reads them.
             */
            private String number;
            private String refernumber;
            private String saleamount;
            /**
             * PrizeBean must stay Serializable too, or serializing a draw fails on its prize list.
             */
            private List<PrizeBean> prize;

            public String getOpendate() {
                return opendate;
            }

            public String getIssueno() {
                return issueno;
            }

            public String getNumber() {
                return number;
            }

            public String getRefernumber() {
                return refernumber;
            }

            public String getSaleamount() {
                return saleamount;
            }

            public List<PrizeBean> getPrize() {
                return prize;
            }

            public static class PrizeBean implements Serializable {
                private String prizename;
                private String require;
                private String singlebonus;

                public String getPrizename() {
                    return prizename;
                }

                public String getRequire() {
                    return require;
                }

                public String getSinglebonus() {
                    return singlebonus;
                }
            }
        }
    }
}
