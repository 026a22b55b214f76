/*
 * Every test class runs under Robolectric, with the server address set once when the class loads.
 * Tests drive the app, then call waitFor to run the main looper until the screen shows what they
 * expect, reading it with texts; redirect and failLoadMore make requests go elsewhere or fail.
 */
package com.garlario.thlottery;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Base of the tests: the app's setting points it at the stub server, and helpers wait for the
 * app's requests and read what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static {
        // Runs once, when the class is first loaded, before any subclass test starts.
        System.setProperty("thlottery.server", StubServer.start());
    }

    /**
     * Lets the main looper run what a test's last taps posted; ButterKnife takes no tap until it
     * has, and its flag outlives the test.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        // Polls every 20 ms for up to 20 s; each pass idles the looper first so that callbacks
        // posted by finished requests run before the check.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupt during the sleep, ends the wait as
            // an assertion failure.
            throw new AssertionError(e);
        }
        fail("condition not met in 20 s");
    }

    /** A port where nothing listens: a request sent there fails as with no network. */
    public static final String DEAD = "http://127.0.0.1:1";

    /** Sends the app's requests whose address contains part to the address to instead. */
    public static void redirect(String part, String to) {
        // Builds a new client from the current one with one more interceptor, so earlier redirects
        // stay in force and run first; the match is on the full address text, and only the address
        // is replaced.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain ->
                chain.proceed(chain.request().url().toString().contains(part)
                        ? chain.request().newBuilder().url(to).build() : chain.request())).build());
    }

    /**
     * Scrolls to the end of the list while every request fails, until its load-more row offers the
     * retry; returns that row.
     */
    public static View failLoadMore(RecyclerView list) {
        String server = System.getProperty("thlottery.server");
        // The finally block restores the old address even when the wait times out, so later tests
        // reach the stub again.
        System.setProperty("thlottery.server", DEAD);
        try {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> texts(list).contains("加载失败，点击重试"));
        } finally {
            System.setProperty("thlottery.server", server);
        }
        // The row is taken as the last child the list shows, which is the load-more row once the
        // list is scrolled to the end.
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** The texts of the shown views under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view skips its whole subtree; empty texts are left out, and buttons
        // count because they are text views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
