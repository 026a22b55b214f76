/*
 * The basketball counterpart uses the same GetTeamMatchsBean type, so both sports share one reply
 * shape.
 */
package com.garlario.thlottery.model.score;

/**
 * The answer of get_team_matchs for a basketball match.
 */
public class ScoreBaskHisVO {
    private GetTeamMatchsBean get_team_matchs;

    public GetTeamMatchsBean getGet_team_matchs() {
        return get_team_matchs;
    }
}
