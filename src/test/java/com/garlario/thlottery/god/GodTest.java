package com.garlario.thlottery.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.god.HeartTestDetailActivity;
import com.garlario.thlottery.activity.god.HuanliActivity;
import com.garlario.thlottery.activity.god.MainGodTempActivity;
import com.garlario.thlottery.activity.god.XingzuoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class GodTest extends AppTestCase {

    /** The grid of tags in two columns: 黄历 opens HuanliActivity, 星座 XingzuoActivity, the others nothing. */
    static void tagsOpenTheirScreens(Activity activity, RecyclerView grid) {
        waitFor(() -> grid.getChildCount() == 8);
        assertEquals("黄历\n运势", texts(grid.getChildAt(0)).get(0));
        assertEquals("星座\n运势", texts(grid.getChildAt(1)).get(0));
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        grid.getChildAt(0).performClick();
        assertEquals(HuanliActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(1).performClick();
        assertEquals(XingzuoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tempHomeGridOpensHuanliAndXingzuo() {
        MainGodTempActivity activity = Robolectric.buildActivity(MainGodTempActivity.class).setup().get();
        tagsOpenTheirScreens(activity, activity.findViewById(R.id.rv_content));
    }

    @Test
    public void huanliWaitsForItsRequestAndReturns() {
        HuanliActivity activity = Robolectric.buildActivity(HuanliActivity.class).setup().get();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog);
        waitFor(() -> !waiting.isShowing());
        assertTrue(texts(activity).contains("黄历运势"));
        activity.findViewById(R.id.tv_return).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartTestShowsTheTestOfItsIdAndBackGoesBackInThePageFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartTestDetailActivity.class)
                .putExtra("id", "7002").putExtra("title", "压力测试");
        HeartTestDetailActivity activity = Robolectric.buildActivity(HeartTestDetailActivity.class, intent).setup().get();
        assertEquals("压力测试", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("你的压力指数有多高") && html.contains("晚上难以入睡吗？"));
        assertFalse(html.contains("性格色彩"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        web.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
