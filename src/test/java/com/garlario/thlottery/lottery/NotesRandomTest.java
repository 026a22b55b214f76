/*
 * Checks the notebook's add, keep and delete flow, and twenty ssq draws on the random-number
 * screen. notes reads the strings straight from the ListView. add types into et_note and presses
 * btn_add. A note counts as kept only when a newly built NotesActivity lists it.
 */
package com.garlario.thlottery.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * 彩票便签 (the notebook) and 随机摇号 (random numbers).
 */
public class NotesRandomTest extends AppTestCase {

    private static List<String> notes(NotesActivity activity) {
        ListView list = activity.findViewById(R.id.lv_notes);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are cast to String, so the list must hold plain strings.
            out.add((String) list.getItemAtPosition(i));
        }
        return out;
    }

    private static void add(NotesActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_note)).setText(text);
        activity.findViewById(R.id.btn_add).performClick();
    }

    @Test
    public void notesAreAddedKeptAndDeleted() {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        add(notes, "周二买双色球");
        // A blank note must be ignored: three adds give two notes.
        add(notes, "  ");
        add(notes, "守号 07 16");
        // Newest first: the note added last is listed at the top.
        assertEquals(Arrays.asList("守号 07 16", "周二买双色球"), notes(notes));

        NotesActivity again = Robolectric.buildActivity(NotesActivity.class).setup().get();
        assertEquals(Arrays.asList("守号 07 16", "周二买双色球"), notes(again));
        ListView list = again.findViewById(R.id.lv_notes);
        // The listener is called directly with a null view, so deleting must work from the
        // position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> notes(again).size() == 1);
        // A third instance shows that the deletion was stored and not only removed from the
        // screen.
        notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        assertEquals(Arrays.asList("周二买双色球"), notes(notes));
    }

    @Test
    public void randomSsqIsSixRedOfThirtyThreeAndOneBlueOfSixteen() {
        Intent intent = new Intent().putExtra("code", "ssq");
        RandomNumActivity random = Robolectric.buildActivity(RandomNumActivity.class, intent).setup().get();
        assertTrue(texts(random).contains("双色球随机摇号"));
        LinearLayout balls = random.findViewById(R.id.ll_number);
        // The first pass checks the numbers shown at startup. Every later pass checks the set
        // produced by the previous btn_random press.
        for (int draw = 0; draw < 20; draw++) {
            assertEquals(7, balls.getChildCount());
            // last starts at 0, so the first red only needs to be at least 1. After that, n > last
            // forces the six reds into strictly ascending order, which also rules out repeats.
            int last = 0;
            for (int i = 0; i < 7; i++) {
                TextView ball = balls.getChildAt(i).findViewById(R.id.tv_number);
                int n = Integer.parseInt(ball.getText().toString());
                // Always two characters, so numbers under 10 are zero-padded, as in 07.
                assertEquals(2, ball.getText().length());
                if (i < 6) {
                    assertTrue(n > last && n <= 33);
                    last = n;
                } else {
                    assertTrue(n >= 1 && n <= 16);
                    // Only the seventh ball is checked for the blue background.
                    assertEquals(shadowOf(ball.getBackground()).getCreatedFromResId(), R.drawable.shape_round_number_bg_blue);
                }
            }
            random.findViewById(R.id.btn_random).performClick();
        }
    }
}
