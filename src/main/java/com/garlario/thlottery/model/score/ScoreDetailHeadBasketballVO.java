/*
 * Wraps one basketball match-head object behind a getter only; the field is null until filled from
 * outside.
 */
package com.garlario.thlottery.model.score;

/**
 * The answer of get_basketball_match: the head of a basketball match.
 */
public class ScoreDetailHeadBasketballVO {
    private GetBasketballMatchBean get_basketball_match;

    public GetBasketballMatchBean getGet_basketball_match() {
        return get_basketball_match;
    }
}
