package com.garlario.thlottery.model.score;

/**
 * A football match with its teams' ranks.
 */
public class GetMatchBean {
    private String league_name;
    private String match_time;
    private int home_team_score;
    private int guest_team_score;
    private int home_team_rank;
    private int guest_team_rank;
    private String home_team_logo;
    private String guest_team_logo;
    private String home_team_name;
    private String guest_team_name;
    private String home_rank_name;
    private String guest_rank_name;

    public String getLeague_name() {
        return league_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public int getHome_team_score() {
        return home_team_score;
    }

    public int getGuest_team_score() {
        return guest_team_score;
    }

    public int getHome_team_rank() {
        return home_team_rank;
    }

    public int getGuest_team_rank() {
        return guest_team_rank;
    }

    public String getHome_team_logo() {
        return home_team_logo;
    }

    public String getGuest_team_logo() {
        return guest_team_logo;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public String getGuest_team_name() {
        return guest_team_name;
    }

    public String getHome_rank_name() {
        return home_rank_name;
    }

    public String getGuest_rank_name() {
        return guest_rank_name;
    }
}
