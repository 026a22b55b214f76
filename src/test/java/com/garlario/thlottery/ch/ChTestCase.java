/*
 * Base for the MainChActivity tests, with helpers to build the home, switch its bottom tabs, find
 * rows and views by their text, and check which screen a tap started. Clicks always go through
 * click(), which follows the tap with a looper pass. The @After hook gives one more pass, so work
 * posted by a test's last action runs before the next test starts. Text lookup uses texts() from
 * AppTestCase for rows and an exact TextView match for single views.
 */
package com.garlario.thlottery.ch;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.MainChActivity;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.widget.NoScrollViewPager;

import org.junit.After;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the MainChActivity home and reaches its pages, rows and the screens they start.
 */
public abstract class ChTestCase extends AppTestCase {

    MainChActivity home() {
        return Robolectric.buildActivity(MainChActivity.class).setup().get();
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife ignores a click until the one before
     * it has been followed by a pass of the looper.
     */
    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @After
    public void idleLooper() {
        waitFor(() -> true);
    }

    /** Taps the bottom tab and returns the page's view. */
    View tab(MainChActivity home, int tabId, int page) {
        click(home.findViewById(tabId));
        NoScrollViewPager pager = home.findViewById(R.id.vp_content);
        // Checks that the tap moved the pager to the expected index before the page's fragment is
        // read.
        assertEquals(page, pager.getCurrentItem());
        Fragment fragment = ((FragPagerAdapter) pager.getAdapter()).getItem(page);
        // The fragment's view is created after the page switch, so the test waits for it rather
        // than reading it at once.
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The next started activity, checked to be cls. */
    static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the intent; if nothing was started it is null and
        // getComponent throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the row of the list that shows text, and taps it. */
    static void tapRow(RecyclerView list, String text) {
        // row() is called again after the wait, so the tapped view is looked up afresh from the
        // children laid out at that moment.
        waitFor(() -> row(list, text) != null);
        click(row(list, text));
    }

    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen is not found and null
        // is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls to the end of the list, so the adapter asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // An empty adapter gives position -1 here.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
    }

    /** The view under root that shows text. */
    static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("no view shows " + text);
        }
        return found;
    }

    /**
     * Depth-first search in child order that checks root itself first and needs the whole text to
     * match exactly; the first match found is returned.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
