/*
 * Prepares the state SettingActivity reads on start: a 100-byte file in the cache directory and a
 * logged-in user. Then it drives each row. The cache is cleared through a confirm dialog, the push
 * switch flips and is saved in preferences, about and feedback start their screens, and log out
 * clears the user. The order matters, because log out runs last and a second activity reads the
 * push preference set here.
 */
package com.garlario.thlottery.lone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.SettingActivity;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.PrefUtils;

import java.io.FileOutputStream;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * SettingActivity, started as its callers would: cache, push switch, about, feedback, log out.
 */
public class SettingTest extends HostTestCase {

    @Test
    public void clearsCacheSwitchesPushOpensAboutAndFeedbackAndLogsOut() throws Exception {
        // Exactly 100 bytes, so the cache row reads 100B. Try-with-resources closes the stream
        // before the activity measures the cache.
        try (FileOutputStream out = new FileOutputStream(App.getContext().getCacheDir() + "/blob")) {
            out.write(new byte[100]);
        }
        User user = new User();
        user.setUsername("lottery");
        user.setPassword("123456");
        // The login listener does nothing, because login completes later. The test waits on
        // App.getUserInfo instead.
        user.login(new SaveListener<User>() {
            @Override
            public void done(User u, BmobException e) {
            }
        });
        waitFor(() -> App.getUserInfo() != null);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertEquals("100B", cache.getText().toString());
        click(setting.findViewById(R.id.rl_cache));
        // The dialog button is found by its text, 确定, and tapped by walking the view tree.
        clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        assertEquals("0B", cache.getText().toString());

        TextView push = setting.findViewById(R.id.ic_push);
        assertEquals("开", push.getText().toString());
        click(setting.findViewById(R.id.rl_push));
        assertEquals("关", push.getText().toString());
        assertFalse(PrefUtils.getBoolean(setting, "isPushOpen", true));
        // A fresh activity must read 关 from the saved preference, not from the first activity's
        // view.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("关", ((TextView) again.findViewById(R.id.ic_push)).getText().toString());

        click(setting.findViewById(R.id.rl_about));
        started(setting, AboutActivity.class);
        click(setting.findViewById(R.id.rl_feed_back));
        started(setting, FeedBackActivity.class);
        click(setting.findViewById(R.id.tv_logout));
        assertNull(App.getUserInfo());
        // The toast text confirms that the log-out path ran.
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the tree depth-first and taps every TextView whose text equals the given one, not just
     * the first. The loop does nothing for views that are not ViewGroups.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
