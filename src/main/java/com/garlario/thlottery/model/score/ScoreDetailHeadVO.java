/*
 * Wraps one football match-head object behind a getter; it is null until filled.
 */
package com.garlario.thlottery.model.score;

/**
 * The answer of get_match: the head of a football match.
 */
public class ScoreDetailHeadVO {
    private GetMatchBean get_match;

    public GetMatchBean getGet_match() {
        return get_match;
    }
}
