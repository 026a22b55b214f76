/*
 * One page of match rows: the outer object carries only the list, and each DataBean holds one
 * match's league, kickoff time, both teams with name, logo and score, and the two odds strings.
 * Every field is private and has only a getter, so each value is whatever was filled in from
 * outside.
 */
package com.garlario.thlottery.model.score;

import java.util.List;

/**
 * One page of matches of qry_matchs.
 */
public class QryMatchsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String match_id;
        private String league_name;
        private String match_time;
        private String home_team_name;
        private String home_team_logo;
        /**
         * The scores are ints, so an unfilled score reads 0, the same as a real nil score, while
         * an unfilled string field reads null.
         */
        private int home_team_score;
        private String guest_team_name;
        private String guest_team_logo;
        private int guest_team_score;
        private String asian_odds;
        private String europe_odds;

        public String getMatch_id() {
            return match_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public int getHome_team_score() {
            return home_team_score;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        public int getGuest_team_score() {
            return guest_team_score;
        }

        public String getAsian_odds() {
            return asian_odds;
        }

        public String getEurope_odds() {
            return europe_odds;
        }
    }
}
