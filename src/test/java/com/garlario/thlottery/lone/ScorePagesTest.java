/*
 * Hosts ScoreTab2Fragment alone and checks the basketball match list. It checks which match ids
 * reach the adapter and in what order, and that tapping the first row opens the basketball detail
 * with that match id.
 */
package com.garlario.thlottery.lone;

import android.support.v7.widget.RecyclerView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ScoreDetailBasketballActivity;
import com.garlario.thlottery.adapter.ScoreBasketballAdapter;
import com.garlario.thlottery.fragment.ScoreTab2Fragment;
import com.garlario.thlottery.model.score.QryMatchsBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The match lists that no home creates: ScoreTab2Fragment.
 */
public class ScorePagesTest extends HostTestCase {

    @Test
    public void basketballTabListsTodaysMatchesWithBothLogosAndOpensOne() {
        ScoreTab2Fragment scores = host(ScoreTab2Fragment.newInstance());
        RecyclerView list = scores.getView().findViewById(R.id.rv_content);
        ScoreBasketballAdapter adapter = (ScoreBasketballAdapter) list.getAdapter();
        // The data and a laid-out child are both awaited, because the tap below needs a row.
        waitFor(() -> adapter.getData().size() > 0 && list.getChildCount() > 0);
        List<String> ids = new ArrayList<>();
        for (QryMatchsBean.DataBean match : adapter.getData()) {
            ids.add(match.getMatch_id());
        }
        // 200045 has no guest logo and is left out.
        assertEquals("[200044, 200046, 200047, 200043]", ids.toString());
        click(list.getChildAt(0));
        // The first row's id, 200044, is passed in the match_id extra.
        assertEquals("200044", started(scores.getActivity(), ScoreDetailBasketballActivity.class).getStringExtra("match_id"));
    }
}
