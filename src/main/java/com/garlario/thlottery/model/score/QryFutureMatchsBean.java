/*
 * Holds two lists of rows, home and guest, each row a list of strings under nums. The two row
 * classes have the same shape but separate types, so code written for one cannot take the other
 * without converting. A row's eight texts fit the eight cells of NumBean.
 */
package com.garlario.thlottery.model.score;

import java.util.List;

/**
 * Each team's record against the handicap and the total: rows of eight texts each.
 */
public class QryFutureMatchsBean {
    private List<HomeHandicapsBean> home_handicaps;
    private List<GuestHandicapsBean> guest_handicaps;

    public List<HomeHandicapsBean> getHome_handicaps() {
        return home_handicaps;
    }

    public List<GuestHandicapsBean> getGuest_handicaps() {
        return guest_handicaps;
    }

    public static class HomeHandicapsBean {
        private List<String> nums;

        public List<String> getNums() {
            return nums;
        }
    }

    public static class GuestHandicapsBean {
        private List<String> nums;

        public List<String> getNums() {
            return nums;
        }
    }
}
