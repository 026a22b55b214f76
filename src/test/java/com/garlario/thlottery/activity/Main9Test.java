/*
 * Exercises Main9Activity through Robolectric: its home page draws, the tile shortcuts, a failing
 * draw request, the news tab, posting after login and the login event on the user page. A fresh
 * activity is built by home() in each test. page() finds the view of a fragment currently held by
 * the activity's fragment manager, and tap() clicks and then gives the looper a pass so the next
 * click is accepted. ScoreTest reuses these three helpers, which is why they are static and
 * package-visible.
 */
package com.garlario.thlottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.fragment.Home9Fragment;
import com.garlario.thlottery.fragment.News2Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home Main9Activity: its home page, its pages, the post refresh and the login event. The
 * scores page is in ScoreTest, Back in HomesTest.
 */
public class Main9Test extends AppTestCase {

    static Main9Activity home() {
        return Robolectric.buildActivity(Main9Activity.class).setup().get();
    }

    /** The view of the home's page of the given type. */
    static View page(Main9Activity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the type in the manager's list; a page that has not been
        // added yet fails with an AssertionError instead of returning null to the caller.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Taps a view with ButterKnife's click, which takes the next tap only after the looper ran. */
    static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void homeShowsTheSsqDrawAndTheLatestDrawsAndItsTilesOpenTheirScreens() {
        Main9Activity main = home();
        View home = page(main, Home9Fragment.class);
        RecyclerView draws = home.findViewById(R.id.rv_content);
        TextView qi = home.findViewById(R.id.tv_qi);
        // Waits for both the nine-draw list and the issue text, since they fill in separately and
        // either check alone could pass too early.
        waitFor(() -> draws.getAdapter().getItemCount() == 9 && qi.length() > 0);
        assertEquals("第2024059期", qi.getText().toString());
        assertEquals(7, ((LinearLayout) home.findViewById(R.id.ll_open)).getChildCount());

        // tiles and screens are parallel arrays: the i-th tile must start the i-th screen.
        int[] tiles = {R.id.ll_model_1, R.id.ll_model_2, R.id.ll_model_3, R.id.ll_model_4};
        Class<?>[] screens = {OcrActivity.class, RandomNumActivity.class, TrickActivity.class, OpenActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(home.findViewById(tiles[i]));
            // getNextStartedActivity consumes the intent, so each pass reads only the screen
            // started by its own tile.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the second tile, which opens RandomNumActivity, is checked for the "ssq" code
            // extra.
            if (i == 1) {
                assertEquals("ssq", next.getStringExtra("code"));
            }
        }
    }

    @Test
    public void homeListsTheOtherDrawsWhenOneRequestFails() {
        // The redirect is set before the home is built, so the first load already meets the
        // failure; the list then holds 8 draws instead of 9, showing that one failed request does
        // not drop the others.
        redirect("code=dlt", DEAD);
        Main9Activity main = home();
        RecyclerView draws = page(main, Home9Fragment.class).findViewById(R.id.rv_content);
        waitFor(() -> draws.getAdapter().getItemCount() == 8);
    }

    @Test
    public void newsTabShowsTheNews() {
        Main9Activity main = home();
        tap(main.findViewById(R.id.ll_tab4));
        View news = page(main, News2Fragment.class);
        waitFor(() -> texts(news).contains("【赛果】中超：上海海港 0:2 成都蓉城"));
        assertTrue(texts(news).contains("竞彩"));
    }

    @Test
    public void aWrittenPostIsListedAfterResult100() {
        Main9Activity main = home();
        // The post list is loaded first so that list refers to a filled view. The user tab is then
        // visited because logIn needs UserFragment to be in the manager, and the post tab is shown
        // again before posting.
        tap(main.findViewById(R.id.ll_tab3));
        View posts = page(main, PostFragment.class);
        RecyclerView list = posts.findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tap(main.findViewById(R.id.ll_tab5));
        logIn(main);
        tap(main.findViewById(R.id.ll_tab3));

        tap(posts.findViewById(R.id.iv_post));
        // The writer was started for result; its intent is kept both to build WritePostActivity
        // and to match the result delivered back below.
        Intent writeIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        WritePostActivity write = Robolectric.buildActivity(WritePostActivity.class, writeIntent).setup().get();
        ((TextView) write.findViewById(R.id.et_content)).setText("比分帖");
        tap(write.findViewById(R.id.tv_post));
        waitFor(write::isFinishing);
        // Delivers result code 100 with the writer's result intent to the home, as if the writer
        // had returned; only then must the new post appear in the list.
        shadowOf(main).receiveResult(writeIntent, 100, shadowOf(write).getResultIntent());
        waitFor(() -> texts(list).contains("比分帖"));
    }

    /** Logs in from the user page's login row. */
    private static void logIn(Main9Activity main) {
        // page() throws unless the user page has been shown before, so callers tap the user tab
        // first. The test relies on the stub server accepting these credentials, and it waits for
        // the login screen to finish.
        View user = page(main, UserFragment.class);
        tap(user.findViewById(R.id.ll_login_status));
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText("lottery");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        tap(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
    }

    @Test
    public void logInFromTheUserPageShowsTheUser() {
        Main9Activity main = home();
        tap(main.findViewById(R.id.ll_tab5));
        TextView name = page(main, UserFragment.class).findViewById(R.id.tv_user_name);
        // Waits for the logged-out name first, so the later change to "lottery" can only come from
        // the login.
        waitFor(() -> "未登录".contentEquals(name.getText()));
        logIn(main);
        waitFor(() -> "lottery".contentEquals(name.getText()));
    }
}
