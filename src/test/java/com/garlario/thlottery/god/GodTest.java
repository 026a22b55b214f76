/*
 * Checks the god-themed homes. This covers MainGodTempActivity's tag grid and MainGod1Activity's
 * three tabs: the grid, the find rows, and the user page following login and logout. It also
 * covers HuanliActivity's loading dialog, and HeartTestDetailActivity's web content with its back
 * key. The static helpers are shared by all the tests. click lets the looper run after each tap,
 * started consumes the next started intent and checks its target, and tab switches the bottom tab
 * and checks its highlight before returning the page's view. tagsOpenTheirScreens runs the same
 * grid checks on both homes.
 */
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ChartsActivity;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.god.HeartTestDetailActivity;
import com.garlario.thlottery.activity.god.HuanliActivity;
import com.garlario.thlottery.activity.god.MainGod1Activity;
import com.garlario.thlottery.activity.god.MainGodTempActivity;
import com.garlario.thlottery.activity.god.XingzuoActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class GodTest extends AppTestCase {

    /** Taps and lets the looper run, so that ButterKnife takes the next tap. */
    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    static Intent started(Activity from, Class<?> cls) {
        // Consumes the next started intent and fails unless it targets cls; the intent is returned
        // for building that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the bottom tab; checks its highlight and returns the page's view. */
    static View tab(MainGod1Activity home, int tab, int page) {
        // The labels are in tab order, so index i matches pager page i.
        int[] labels = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
        click(home.findViewById(tab));
        NoScrollViewPager pager = home.findViewById(R.id.vp_content);
        assertEquals(page, pager.getCurrentItem());
        for (int i = 0; i < labels.length; i++) {
            // Only the label at index page may have the selected colour; every other label must
            // have the normal colour.
            int colour = UIUtil.getColor(i == page ? R.color.tab_sel_color : R.color.tab_nor_color);
            assertEquals(colour, ((TextView) home.findViewById(labels[i])).getCurrentTextColor());
        }
        // The fragment's view is created when the pager lays the page out, so the test waits until
        // it exists.
        Fragment fragment = ((FragPagerAdapter) pager.getAdapter()).getItem(page);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The grid of tags in two columns: 黄历 opens HuanliActivity, 星座 XingzuoActivity, the others nothing. */
    static void tagsOpenTheirScreens(Activity activity, RecyclerView grid) {
        // The grid holds eight tags once it is laid out.
        waitFor(() -> grid.getChildCount() == 8);
        assertEquals("黄历\n运势", texts(grid.getChildAt(0)).get(0));
        assertEquals("星座\n运势", texts(grid.getChildAt(1)).get(0));
        // The first two tags share a top and the third starts lower, which shows a grid of two
        // columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        grid.getChildAt(0).performClick();
        started(activity, HuanliActivity.class);
        grid.getChildAt(1).performClick();
        started(activity, XingzuoActivity.class);
        grid.getChildAt(2).performClick();
        // The third tag starts nothing, so no further intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tempHomeGridOpensHuanliAndXingzuo() {
        MainGodTempActivity activity = Robolectric.buildActivity(MainGodTempActivity.class).setup().get();
        tagsOpenTheirScreens(activity, activity.findViewById(R.id.rv_content));
    }

    @Test
    public void god1TabsShowTheGridAndTheFindRows() {
        MainGod1Activity home = Robolectric.buildActivity(MainGod1Activity.class).setup().get();
        // On MainGod1Activity the first tab's page view is itself the tag grid.
        tagsOpenTheirScreens(home, (RecyclerView) tab(home, R.id.ll_tab1, 0));
        View find = tab(home, R.id.ll_tab2, 1);
        // Rows and screens are paired by index. Only index 3, RandomNumActivity, receives a code
        // extra, ssq; every other index must have none.
        int[] rows = {R.id.rl_open_view, R.id.rl_trick_view, R.id.rl_charts_view, R.id.rl_four_view, R.id.rl_duihao};
        Class<?>[] screens = {OpenActivity.class, TrickActivity.class, ChartsActivity.class, RandomNumActivity.class,
                OcrActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(find.findViewById(rows[i]));
            Intent intent = started(home, screens[i]);
            assertEquals(i == 3 ? "ssq" : null, intent.getStringExtra("code"));
        }
        // With no login, the third tab shows the not-logged-in label.
        assertTrue(texts(tab(home, R.id.ll_tab3, 2)).contains("未登录"));
    }

    @Test
    public void god1UserPageFollowsLogInAndOut() {
        MainGod1Activity home = Robolectric.buildActivity(MainGod1Activity.class).setup().get();
        View user = tab(home, R.id.ll_tab3, 2);
        // Notes require a login: the row shows a toast and starts the login screen instead.
        click(user.findViewById(R.id.rl_note));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(home, LoginRegisterActivity.class);
        // the rows themselves are UserGodFragment's, walked in MainChTest; logging in on the screen that the header opens refreshes the page through the home
        click(user.findViewById(R.id.ll_login_status));
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class,
                started(home, LoginRegisterActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("lottery");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // The page refreshes asynchronously after the login screen finishes, so the test waits for
        // both the name and the logout label.
        waitFor(() -> texts(user).contains("lottery") && texts(user).contains("退出登录"));
        click(user.findViewById(R.id.rl_note));
        started(home, NotesActivity.class);
        click(user.findViewById(R.id.tv_logout));
        // Logout updates the page at once, with no wait needed.
        assertTrue(texts(user).contains("未登录"));
        assertFalse(texts(user).contains("退出登录"));
    }

    @Test
    public void huanliWaitsForItsRequestAndReturns() {
        HuanliActivity activity = Robolectric.buildActivity(HuanliActivity.class).setup().get();
        // A ProgressDialog is shown on creation while the request runs, and it hides once the
        // response has arrived.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog);
        waitFor(() -> !waiting.isShowing());
        assertTrue(texts(activity).contains("黄历运势"));
        activity.findViewById(R.id.tv_return).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartTestShowsTheTestOfItsIdAndBackGoesBackInThePageFirst() {
        // The id extra selects which test is loaded; the title extra is shown as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeartTestDetailActivity.class)
                .putExtra("id", "7002").putExtra("title", "压力测试");
        HeartTestDetailActivity activity = Robolectric.buildActivity(HeartTestDetailActivity.class, intent).setup().get();
        assertEquals("压力测试", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        // The page is filled through loadDataWithBaseURL after the content arrives, so the test
        // waits for that call.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("你的压力指数有多高") && html.contains("晚上难以入睡吗？"));
        // Text from a different test must not appear, which shows that the id chose the content.
        assertFalse(html.contains("性格色彩"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the web view has history, the back key goes back inside it, is consumed, and
        // leaves the activity open.
        web.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history, the back key finishes the activity.
        web.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
