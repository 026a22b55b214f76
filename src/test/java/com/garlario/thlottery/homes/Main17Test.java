/*
 * Drives Main17Activity under Robolectric: the lottery home with its draw header, latest-draw list
 * and four tiles, the video page, the trend and user tabs, and PostActivity's paging and posting.
 * Two statics here, firstVideo and backLeavesFullScreenAndPauseStopsTheVideo, are reused by
 * Main15Test. They work on the JZVideoPlayer statics that hold the current and full-screen
 * players, so their steps must run in order. The rest uses Main8Test's page, rows, tap, started,
 * logIn and savePost together with AppTestCase's waitFor and redirect.
 */
package com.garlario.thlottery.homes;

import static com.garlario.thlottery.homes.Main8Test.page;
import static com.garlario.thlottery.homes.Main8Test.rows;
import static com.garlario.thlottery.homes.Main8Test.started;
import static com.garlario.thlottery.homes.Main8Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.Main17Activity;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.PostActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.WritePostActivity;
import com.garlario.thlottery.fragment.Home17Fragment;
import com.garlario.thlottery.fragment.LotteryVideoFragment;
import com.garlario.thlottery.fragment.TrendViewFragment;
import com.garlario.thlottery.fragment.UserFragment;
import com.garlario.thlottery.model.bmob.Post;
import com.garlario.thlottery.util.UIUtil;
import com.lzy.okgo.OkGo;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Main17Activity: the lottery home and its tiles, the video page, trend and user pages; PostActivity. */
public class Main17Test extends AppTestCase {

    /**
     * One shared ACTION_DOWN Back event is passed to onKeyDown, which is what the activities
     * handle.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void homeShowsTheSsqDrawTheLatestDrawsAndOpensItsTiles() {
        Main17Activity home = Robolectric.buildActivity(Main17Activity.class).setup().get();
        View page = page(home, Home17Fragment.class);
        LinearLayout balls = page.findViewById(R.id.ll_open);
        // The seven number views are added only when the draw answer arrives, so the issue text is
        // read after they appear.
        waitFor(() -> balls.getChildCount() == 7);
        assertEquals("第2024059期", ((TextView) page.findViewById(R.id.tv_qi)).getText().toString());
        assertEquals(Arrays.asList("06", "13", "20", "29", "31", "32", "16"), texts(balls));
        View list = page.findViewById(R.id.rv_content);
        // Nine rows are expected in the latest-draw list when every draw request succeeds.
        waitFor(() -> rows(list).size() == 9);

        tap(page.findViewById(R.id.ll_1));
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), news.getComponent().getClassName());
        // The news tile passes the category id and screen title as extras.
        assertEquals("csxw", news.getStringExtra("categoryId"));
        assertEquals("彩市新闻", news.getStringExtra("title"));
        tap(page.findViewById(R.id.ll_2));
        // started pops the next intent, so each tile is checked right after its own tap.
        assertEquals(TrickActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_3));
        assertEquals(PostActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_4));
        assertEquals(OcrActivity.class.getName(), started(home));
    }

    @Test
    public void homeListsTheOtherDrawsWhenOneFailsAndLeavesTheHeaderWithoutAnSsqResult() {
        // ssq is asked for an unknown code, which the service answers with an error and no result
        redirect("code=ssq", System.getProperty("thlottery.server") + "/route.showapi.com/44-3?code=none");
        // With ssq answered by an error and dlt sent to DEAD, the list holds nine draws minus
        // these two, which is 7.
        redirect("code=dlt", DEAD);
        Main17Activity home = Robolectric.buildActivity(Main17Activity.class).setup().get();
        View page = page(home, Home17Fragment.class);
        // the header's answer is in once no request runs
        waitFor(() -> rows(page.findViewById(R.id.rv_content)).size() == 7
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // This drains callbacks still queued on the looper from the last response before the
        // header is read.
        waitFor(() -> true);
        // With no ssq result, the issue label stays empty.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_qi)).getText().toString());
    }

    /** The first row of the video page, once Bmob's videos are listed newest first. */
    static JZVideoPlayerStandard firstVideo(FragmentActivity home, Class<? extends android.support.v4.app.Fragment> type) {
        tap(home.findViewById(R.id.ll_tab2));
        RecyclerView list = page(home, type).findViewById(R.id.rv_content);
        // Five videos are expected. Child 0 is the newest, whose title appears twice in its row
        // and whose URL ends in 5.mp4.
        waitFor(() -> rows(list).size() == 5);
        assertEquals(Arrays.asList("羽毛球高远球发球", "羽毛球高远球发球"), texts(list.getChildAt(0)));
        JZVideoPlayerStandard player = list.getChildAt(0).findViewById(R.id.video);
        assertEquals("http://video.example/v/5.mp4", player.getCurrentUrl());
        return player;
    }

    /** The player ignores Back and release for a moment after it switched to or from full screen. */
    private static void letThePlayerSettle() {
        // The wait ends once more than FULL_SCREEN_NORMAL_DELAY has passed since the player's
        // CLICK_QUIT_FULLSCREEN_TIME stamp.
        waitFor(() -> System.currentTimeMillis() - JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME
                > JZVideoPlayer.FULL_SCREEN_NORMAL_DELAY);
    }

    /** Full screen: Back returns the video to its row; leaving the home stops it; then Back twice exits. */
    static void backLeavesFullScreenAndPauseStopsTheVideo(ActivityController<? extends FragmentActivity> controller,
                                                          JZVideoPlayerStandard player) {
        FragmentActivity home = controller.get();
        // the tip about playing over mobile data counts as answered
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        player.startButton.performClick();
        player.fullscreenButton.performClick();
        // The second floor is the full-screen copy of the player. A non-null value shows the
        // full-screen click took effect.
        assertNotNull(JZVideoPlayerManager.getSecondFloor());
        letThePlayerSettle();
        // The activity consumes this Back and hands the video back to its row, as the two checks
        // after it show.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertNull(JZVideoPlayerManager.getSecondFloor());
        assertSame(player, JZVideoPlayerManager.getCurrentJzvd());
        // No toast shows that this press was not counted as the first of the two exit presses.
        assertNull(ShadowToast.getLatestToast());

        // The player ignores a release right after leaving full screen, so the test waits again
        // before pausing.
        letThePlayerSettle();
        controller.pause();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        // Pausing the activity releases the player, which clears the current player and resets its
        // state to normal.
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        // The activity is resumed so the Back presses below reach a running activity.
        controller.resume();

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        // The first Back only shows the exit toast, and the second finishes the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(home.isFinishing());
    }

    @Test
    public void videoPageListsTheVideosAndBackAndPauseHandleThePlayer() {
        ActivityController<Main17Activity> controller = Robolectric.buildActivity(Main17Activity.class).setup();
        JZVideoPlayerStandard player = firstVideo(controller.get(), LotteryVideoFragment.class);
        backLeavesFullScreenAndPauseStopsTheVideo(controller, player);
    }

    @Test
    public void tabsShowTheirPagesAndTheLoginEventRefreshesTheUserPage() {
        Main17Activity home = Robolectric.buildActivity(Main17Activity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_content);
        tap(home.findViewById(R.id.ll_tab3));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(UIUtil.getColor(R.color.tab_sel_color), ((TextView) home.findViewById(R.id.tv_tab3)).getCurrentTextColor());
        // Here the labels are looked up on the whole activity because only the score page in
        // Main15Test reuses these ids.
        assertEquals(UIUtil.getColor(R.color.tab_nor_color), ((TextView) home.findViewById(R.id.tv_tab1)).getCurrentTextColor());
        assertNotNull(page(home, TrendViewFragment.class).findViewById(R.id.ltv_trendView));

        tap(home.findViewById(R.id.ll_tab4));
        assertEquals(3, pager.getCurrentItem());
        View user = page(home, UserFragment.class);
        TextView name = user.findViewById(R.id.tv_user_name);
        assertEquals("未登录", name.getText().toString());
        tap(user.findViewById(R.id.ll_login_status));
        Main8Test.logIn(home);
        assertEquals("lottery", name.getText().toString());
    }

    @Test
    public void postsListPageByPageAndWritingNeedsLoginAndRefreshesThem() {
        Main17Activity home = Robolectric.buildActivity(Main17Activity.class).setup().get();
        tap(page(home, Home17Fragment.class).findViewById(R.id.ll_3));
        // PostActivity is built from the intent the tile started, so it gets that intent's extras.
        PostActivity posts = Robolectric.buildActivity(PostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = posts.findViewById(R.id.rv_content);
        // The first page holds ten posts, newest first, beginning with post000011.
        waitFor(() -> rows(list).size() == 10);
        assertEquals("post000011", Main8Test.<Post>rows(list).get(0).getObjectId());
        // Scrolling to the last row triggers load-more. 11 rows means the second page added only
        // post000001.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list).size() == 11);
        assertEquals("post000001", Main8Test.<Post>rows(list).get(10).getObjectId());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A third load-more finds nothing and shows the no-more footer text.
        waitFor(() -> texts(list).contains("没有更多了"));

        tap(posts.findViewById(R.id.itv_to_posting));
        // Posting while logged out only toasts. logIn then expects the login screen to be the next
        // started activity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Main8Test.logIn(posts);
        tap(posts.findViewById(R.id.iv_post));
        // The write screen is started for a result, so it is read from the for-result queue.
        Intent write = shadowOf(posts).getNextStartedActivityForResult().intent;
        assertEquals(WritePostActivity.class.getName(), write.getComponent().getClassName());
        Main8Test.savePost("守号三年终于中了");
        // Delivering result 100 makes the page reload, bringing the post saved above to row 0.
        shadowOf(posts).receiveResult(write, 100, null);
        waitFor(() -> "守号三年终于中了".equals(Main8Test.<Post>rows(list).get(0).getTitle()));

        tap(posts.findViewById(R.id.tv_return));
        assertTrue(posts.isFinishing());
    }
}
