/*
 * Groups three lists of past matches, all of the same row type, under the two team names; his_desc
 * is a list of plain sentences. MatchsBean has no getters, so its fields are used through their
 * names, and renaming one breaks that.
 */
package com.garlario.thlottery.model.score;

import java.util.List;

/**
 * Past matches of the two teams: against each other, each team's own, and a summary in words.
 * The tables read the rows' fields by name.
 */
public class GetTeamMatchsBean {
    private String home_team_name;
    private String guest_team_name;
    private List<MatchsBean> history_matchs;
    private List<MatchsBean> home_matchs;
    private List<MatchsBean> guest_matchs;
    private List<String> his_desc;

    public String getHome_team_name() {
        return home_team_name;
    }

    public String getGuest_team_name() {
        return guest_team_name;
    }

    public List<MatchsBean> getHistory_matchs() {
        return history_matchs;
    }

    public List<MatchsBean> getHome_matchs() {
        return home_matchs;
    }

    public List<MatchsBean> getGuest_matchs() {
        return guest_matchs;
    }

    public List<String> getHis_desc() {
        return his_desc;
    }

    public static class MatchsBean {
        private String match_time;
        private String home_team_name;
        private String guest_team_name;
        private int home_team_score;
        private int guest_team_score;
        /**
         * Plain text as received; nothing here derives it from the two scores.
         */
        private String match_result;
    }
}
