/*
 * Holds one upcoming-matches object for a basketball match; the private field is null until
 * something fills it.
 */
package com.garlario.thlottery.model.score;

/**
 * The answer of qry_future_matchs for a basketball match.
 */
public class ScoreBaskPanVO {
    private QryFutureMatchsBean qry_future_matchs;

    public QryFutureMatchsBean getQry_future_matchs() {
        return qry_future_matchs;
    }
}
