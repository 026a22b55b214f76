/*
 * Drives Main20Activity under Robolectric through its three bottom tabs, the draw-history pages on
 * the home tab, the rows of the find tab, the draw-result screen, and login and logout on the user
 * tab. The helpers are shared by the tests. tap clicks a view and then lets the looper run. main
 * builds the activity and switches it to a tab. next checks the intent that was just started and
 * builds that activity from it, so its extras arrive. text reads a TextView by id. Each test
 * builds its own activity. Tests that need a failing request call redirect before building, so the
 * first requests already see it.
 */
package com.garlario.thlottery.main20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.ChartsActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.LotteryDetailActivity;
import com.garlario.thlottery.activity.Main20Activity;
import com.garlario.thlottery.activity.MyPostActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.TrendActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.fragment.Find20Fragment;
import com.garlario.thlottery.fragment.Home20Fragment;
import com.garlario.thlottery.fragment.User20Fragment;
import com.garlario.thlottery.model.LotteryHistoryModel;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;
import com.garlario.thlottery.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Main20Activity (Back: HomesTest): its three tabs, the draw history per lottery, the find rows and the user tab. */
public class Main20Test extends AppTestCase {

    /** ButterKnife's click takes the next tap only after the looper ran. */
    static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /**
     * setup() runs the activity through its full lifecycle before the tab container given by id is
     * tapped. Callers pass R.id.ll_tab2 to start on the find tab and R.id.ll_tab3 to start on the
     * user tab.
     */
    static Main20Activity main(int tab) {
        Main20Activity main = Robolectric.buildActivity(Main20Activity.class).setup().get();
        tap(main.findViewById(tab));
        return main;
    }

    /**
     * getNextStartedActivity takes the oldest queued start off the shadow's queue, so a second
     * call reads the following start. If nothing was started, the intent is null and getComponent
     * throws before the assertion. The target is built with that same intent, so its extras reach
     * the new screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsHighlightTheSelectedPage() {
        Main20Activity main = Robolectric.buildActivity(Main20Activity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_content);
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3};
        int[] labels = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
        Class<?>[] pages = {Home20Fragment.class, Find20Fragment.class, User20Fragment.class};
        // The loop runs from the third tab down to the first. The first tap therefore leaves the
        // default page, and the last tap checks the way back to home.
        for (int t = 2; t >= 0; t--) {
            tap(main.findViewById(tabs[t]));
            // getItem returns the fragment for the pager's current position, and only its class is
            // compared. For example, t = 1 expects Find20Fragment.
            assertEquals(pages[t], ((FragPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
            // Only the tapped label may carry tab_sel_color; the other two must carry
            // tab_nor_color.
            for (int k = 0; k < 3; k++) {
                int color = ((TextView) main.findViewById(labels[k])).getCurrentTextColor();
                assertEquals(UIUtil.getColor(k == t ? R.color.tab_sel_color : R.color.tab_nor_color), color);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void homeHasOneHistoryTabPerLottery() {
        Main20Activity main = Robolectric.buildActivity(Main20Activity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] titles = main.getResources().getStringArray(R.array.lotterty_title_array);
        // The tabs are filled after setup returns. The test therefore waits until their count
        // matches the resource array before comparing the titles in order.
        waitFor(() -> tabs.getTabCount() == titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Selecting tab 1 must move view_pager to page 1, which shows that the TabLayout and the
        // pager are linked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());

        // 双色球 draws 6+1 numbers, 大乐透 5+2: each tab asks for its own lottery; a draw opens its detail.
        int[][] shapes = {{6, 1}, {5, 2}};
        // Both the first and the second history fragments must already have views here, since
        // getView() is dereferenced without a check.
        for (int i = 0; i < 2; i++) {
            RecyclerView list = ((TabFragAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv_content);
            BaseQuickAdapter<LotteryHistoryModel.ResultBean.ListBean, ?> adapter =
                    (BaseQuickAdapter<LotteryHistoryModel.ResultBean.ListBean, ?>) list.getAdapter();
            // The test waits for both conditions: twenty draws in the data and at least one row
            // laid out, because getChildAt(0) is read below.
            waitFor(() -> adapter.getData().size() == 20 && list.getChildCount() > 0);
            List<LotteryHistoryModel.ResultBean.ListBean> draws = adapter.getData();
            // Row i of shapes belongs to tab i. For tab 0, a number string "a b c d e f" splits
            // into 6 parts and refernumber into 1.
            assertEquals(shapes[i][0], draws.get(0).getNumber().split(" ").length);
            assertEquals(shapes[i][1], draws.get(0).getRefernumber().split(" ").length);
            List<String> row = texts(list.getChildAt(0));
            assertEquals("第" + draws.get(0).getIssueno() + "期", row.get(0));
            // Each ball is one text, plus two more texts, the first of which is the issue label.
            // For a 6+1 draw that gives 9 texts; for a 5+2 draw it also gives 9.
            assertEquals(2 + shapes[i][0] + shapes[i][1], row.size());
            // A click on the row must start LotteryDetailActivity. The tapped draw is carried as a
            // Serializable extra under "modeldata" and is matched by its issue number.
            list.getChildAt(0).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(LotteryDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(draws.get(0).getIssueno(), ((LotteryHistoryModel.ResultBean.ListBean) detail.getSerializableExtra("modeldata")).getIssueno());
        }
    }

    @Test
    public void findRowsOpenTheirScreens() {
        Main20Activity main = main(R.id.ll_tab2);
        // rows and screens are paired by index.
        int[] rows = {R.id.rl_open_view, R.id.rl_trick_view, R.id.rl_charts_view, R.id.rl_four_view, R.id.rl_duihao};
        Class<?>[] screens = {TrendActivity.class, TrickActivity.class, ChartsActivity.class, RandomNumActivity.class,
                OcrActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only index 3, the rl_four_view row that opens RandomNumActivity, must pass the
            // lottery code "ssq".
            if (i == 3) {
                assertEquals("ssq", intent.getStringExtra("code"));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void drawResultsListTheLatestDrawOfNineDomesticLotteries() {
        Main20Activity main = main(R.id.ll_tab2);
        // This reaches TrendActivity through the find row rather than building it directly, so the
        // intent from Main20Activity is what starts it.
        tap(main.findViewById(R.id.rl_open_view));
        TrendActivity trend = next(main, TrendActivity.class);
        RecyclerView list = trend.findViewById(R.id.rv_content);
        BaseQuickAdapter<LotteryCurrentModel.ShowapiResBodyBean.ResultBean, ?> adapter =
                (BaseQuickAdapter<LotteryCurrentModel.ShowapiResBodyBean.ResultBean, ?>) list.getAdapter();
        // The list counts as complete once all nine entries are in, one per lottery asked for.
        waitFor(() -> adapter.getData().size() == 9);
        List<String> shown = new ArrayList<>();
        for (LotteryCurrentModel.ShowapiResBodyBean.ResultBean draw : adapter.getData()) {
            shown.add(draw.getName());
        }
        // The list of names is the failure message, so a missing entry shows what was listed
        // instead.
        assertTrue(shown.toString(), shown.contains("双色球"));
        assertFalse(shown.contains("香港六合彩"));
        // tv_return must finish the screen.
        tap(trend.findViewById(R.id.tv_return));
        assertTrue(trend.isFinishing());
    }

    @Test
    public void drawResultsListTheOthersWhenOneLotteryFails() {
        // Before the screen is built, the request marked "code=ssq" is redirected to DEAD. The
        // list must then settle at eight entries instead of nine.
        redirect("code=ssq", DEAD);
        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class).setup().get();
        RecyclerView list = trend.findViewById(R.id.rv_content);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 8);
    }

    @Test
    public void userTabLogsInAndOutThroughTheLoginEvent() {
        Main20Activity main = main(R.id.ll_tab3);
        // The test waits for the logged-out label before tapping, so the tap acts on the
        // logged-out state.
        waitFor(() -> text(main, R.id.tv_user_name).equals("未登录"));
        // While logged out, rl_my_post leads to LoginRegisterActivity. After login, the same row
        // opens MyPostActivity, as the loop below checks.
        tap(main.findViewById(R.id.rl_my_post));
        LoginRegisterActivity login = next(main, LoginRegisterActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("lottery");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        // The name on the main screen only changes asynchronously, so the test waits for it
        // instead of asserting at once.
        login.findViewById(R.id.tv_login).performClick();
        // the login screen posts "登录状态改变"; Main20Activity must be registered to pass it on
        waitFor(() -> text(main, R.id.tv_user_name).equals("lottery"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());

        // With a user logged in, each row must open its own screen, paired by index.
        int[] rows = {R.id.rl_my_post, R.id.rl_note, R.id.rl_about, R.id.rl_feed_back};
        Class<?>[] screens = {MyPostActivity.class, NotesActivity.class, AboutActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Logout must restore the logged-out label and hide tv_logout. After that, ll_login_status
        // must lead to the login screen again.
        tap(main.findViewById(R.id.tv_logout));
        assertEquals("未登录", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
        tap(main.findViewById(R.id.ll_login_status));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
