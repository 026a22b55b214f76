/*
 * Holds the match page object; its getter returns null until the field is filled.
 */
package com.garlario.thlottery.model.score;

/**
 * The match list of qry_matchs.
 */
public class ScoreHomeVO {
    private QryMatchsBean qry_matchs;

    public QryMatchsBean getQry_matchs() {
        return qry_matchs;
    }
}
