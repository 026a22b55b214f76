/*
 * Adds each team's rank number and rank name to the inherited match fields, so one instance
 * carries everything the basketball bean has plus the ranking.
 */
package com.garlario.thlottery.model.score;

/**
 * A football match: the basketball match's head with its teams' ranks.
 */
public class GetMatchBean extends GetBasketballMatchBean {
    private int home_team_rank;
    private int guest_team_rank;
    private String home_rank_name;
    private String guest_rank_name;

    public int getHome_team_rank() {
        return home_team_rank;
    }

    public int getGuest_team_rank() {
        return guest_team_rank;
    }

    public String getHome_rank_name() {
        return home_rank_name;
    }

    public String getGuest_rank_name() {
        return guest_rank_name;
    }
}
