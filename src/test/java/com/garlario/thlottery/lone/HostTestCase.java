/*
 * Shared helpers for the page tests. host puts a fragment into a bare activity, click taps a view
 * and drains the main looper, and started reads the next activity a tap launched. firstRow and
 * scrollToEnd wait on and page through a RecyclerView. A test calls host first, then alternates
 * click or scroll with started or waitFor.
 */
package com.garlario.thlottery.lone;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlario.thlottery.AppTestCase;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hosts a fragment that no home creates in a plain activity, and reads and taps its lists.
 */
public abstract class HostTestCase extends AppTestCase {

    /** Adds the fragment to a plain activity and waits until its view is there. */
    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so no transaction is left pending.
        // android.R.id.content is the activity's root frame.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per pass). */
    static void click(View view) {
        view.performClick();
        // The condition is already true, so waitFor is used only for its pass of the main looper.
        waitFor(() -> true);
    }

    /** The next started activity, checked to be cls. */
    static Intent started(Activity from, Class<?> cls) {
        // Each call takes one entry off the queue of started activities, so two taps need two
        // calls, in the same order. If a tap started nothing, the intent is null and the next line
        // throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the list shows at least one row of data, and returns its first row. */
    static View firstRow(RecyclerView list) {
        // More than one child is required, so the first child is returned only once a second view
        // is laid out too.
        waitFor(() -> list.getChildCount() > 1);
        return list.getChildAt(0);
    }

    /** Scrolls to the end of the list, so the adapter asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // On an empty adapter this position is -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
    }
}
