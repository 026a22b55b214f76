/*
 * Checks that every home activity handles Back in the same way. For each of eleven homes, built
 * and set up under Robolectric, the first Back key-down must be consumed, show the exit toast and
 * leave the activity running. A second Back right after it must finish the activity. The homes
 * share one loop, so the toast read each time is the latest one, which that home's first Back has
 * just shown.
 */
package com.garlario.thlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.garlario.thlottery.activity.Main20Activity;
import com.garlario.thlottery.activity.Main2Activity;
import com.garlario.thlottery.activity.Main8Activity;
import com.garlario.thlottery.activity.Main9Activity;
import com.garlario.thlottery.activity.MainActivity;
import com.garlario.thlottery.activity.MainChActivity;
import com.garlario.thlottery.activity.MainFoot1Activity;
import com.garlario.thlottery.activity.MainFoot2Activity;
import com.garlario.thlottery.activity.MainWzwActivity;
import com.garlario.thlottery.activity.MainXsActivity;
import com.garlario.thlottery.activity.god.MainGod1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What every home does alike: Back once warns, Back again within two seconds exits.
 */
public class HomesTest extends AppTestCase {

    @Test
    public void backTwiceExits() {
        // Every entry is cast unchecked to Class<Activity> below, so a class here that is not an
        // Activity fails only when it is built.
        Class<?>[] homes = {MainActivity.class, Main2Activity.class, Main8Activity.class, MainChActivity.class,
                Main20Activity.class, MainGod1Activity.class, MainWzwActivity.class, MainXsActivity.class,
                Main9Activity.class, MainFoot1Activity.class, MainFoot2Activity.class};
        for (Class<?> home : homes) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) home).setup().get();
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            // The first press must report the key as handled, or the system's own Back handling
            // would close the home at once.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            // The class name is the assertion message, so a failure names which of the eleven
            // homes broke.
            assertEquals(home.getName(), "再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(home.getName(), activity.isFinishing());
            // The second press follows with no clock advance, well inside the two-second window,
            // so it must finish the home instead of warning again.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(home.getName(), activity.isFinishing());
        }
    }
}
