/*
 * Drives Main8Activity under Robolectric across its home, news, posts and side drawer, and holds
 * the static helpers the other home tests import. page finds a fragment's view by type, rows reads
 * a BaseQuickAdapter's model list, tap clicks and drains the looper, started pops the next started
 * intent, savePost writes a Bmob post, and logIn completes the login screen. Started intents form
 * a queue that each check pops, so a tap must come right before the check that consumes its
 * intent. waitFor and the request redirects come from AppTestCase.
 */
package com.garlario.thlottery.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.Main8Activity;
import com.garlario.thlottery.activity.MyPostActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.fragment.Home8Fragment;
import com.garlario.thlottery.fragment.News2Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.NewsTagModel;
import com.garlario.thlottery.model.bmob.Post;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Main8Activity: the lottery home, the news page, the posts page and the side drawer. */
public class Main8Test extends AppTestCase {

    /** The view of the home's page of the given type (the pages share view ids). */
    static View page(FragmentActivity home, Class<? extends Fragment> type) {
        // The first fragment of the given type wins. A page the pager has not created yet is
        // absent and ends in the AssertionError below.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View list) {
        // This returns the adapter's model list rather than views. It throws ClassCastException if
        // the view is not a RecyclerView with a BaseQuickAdapter.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** Taps a view with ButterKnife's click, which takes the next tap only after the looper ran. */
    static void tap(View view) {
        view.performClick();
        // An always-true condition just lets the queued work on the looper run.
        waitFor(() -> true);
    }

    /** From now on, the app's requests whose address contains part go to the address to instead. */
    static String started(Activity from) {
        // This pops the next started intent and returns its class name. It throws
        // NullPointerException if nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String title(Activity home) {
        return ((TextView) home.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homeShowsTheSsqDrawTheLatestDrawsAndItsTiles() {
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        assertEquals("彩票", title(home));
        View page = page(home, Home8Fragment.class);
        LinearLayout balls = page.findViewById(R.id.ll_open);
        // The seven number views appear only when the draw request answers.
        waitFor(() -> balls.getChildCount() == 7);
        assertEquals("第2024059期", ((TextView) page.findViewById(R.id.tv_qi)).getText().toString());
        assertEquals(Arrays.asList("06", "13", "20", "29", "31", "32", "16"), texts(balls));

        View list = page.findViewById(R.id.rv_content);
        waitFor(() -> rows(list).size() == 9);
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean first = Main8Test.<LotteryCurrentModel.ShowapiResBodyBean.ResultBean>rows(list).get(0);
        assertEquals(R.mipmap.ic_csxw, first.getImageid());
        // The holder for position 0 exists only once that row is laid out, which the wait above
        // ensures.
        List<String> row = texts(((RecyclerView) list).findViewHolderForAdapterPosition(0).itemView);
        assertEquals(Arrays.asList(first.getName(), "第" + first.getExpect() + "期"), row.subList(0, 2));
        // The open code is split on commas and the plus sign. For example, 06,13,20,29,31,32+16
        // gives seven numbers, which sit between the name and issue cells and the time cell.
        assertEquals(Arrays.asList(first.getOpenCode().split("[,+]")), row.subList(2, row.size() - 1));
        assertEquals(first.getTime(), row.get(row.size() - 1));

        tap(page.findViewById(R.id.ll_model_1));
        assertEquals(OcrActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_model_2));
        assertEquals(TrickActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_model_3));
        Intent random = shadowOf(home).getNextStartedActivity();
        assertEquals(RandomNumActivity.class.getName(), random.getComponent().getClassName());
        // The random-number tile opens RandomNumActivity for ssq.
        assertEquals("ssq", random.getStringExtra("code"));
    }

    @Test
    public void homeListsTheOtherDrawsWhenOneRequestFails() {
        redirect("code=dlt", DEAD);
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        View list = page(home, Home8Fragment.class).findViewById(R.id.rv_content);
        // With the dlt request sent to DEAD, the list holds the other 8 of the usual nine draws.
        waitFor(() -> rows(list).size() == 8);
    }

    @Test
    public void newsShowsTheChosenCategoryPageByPageAndOpensAnArticle() {
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        tap(home.findViewById(R.id.ll_tab2));
        assertEquals("资讯", title(home));
        View page = page(home, News2Fragment.class);
        RecyclerView left = page.findViewById(R.id.rv_left);
        RecyclerView right = page.findViewById(R.id.rv_right);
        // Six category tags are listed on the left, and the first is selected at start.
        assertEquals(Arrays.asList("竞彩", "双色球", "大乐透", "福彩3D", "足彩", "篮彩"), texts(left));
        waitFor(() -> rows(right).size() > 0);
        assertTrue(texts(right).get(0).matches("【(赛果|前瞻)】.*"));

        tap(left.findViewHolderForAdapterPosition(1).itemView);
        List<NewsTagModel> tags = rows(left);
        // Tapping a tag moves the selection flag in the model list.
        assertTrue(tags.get(1).isSelect() && !tags.get(0).isSelect());
        waitFor(() -> texts(right).get(0).startsWith("双色球第2024059期开奖"));
        // A page holds 15 articles.
        assertEquals(15, rows(right).size());
        right.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(WebHtmlActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Main8Test.<NewsModel.DataBeanX.DataConfigBean.DataBean>rows(right).get(0).get_id(),
                open.getStringExtra("id"));

        right.scrollToPosition(right.getAdapter().getItemCount() - 1);
        // The first load-more adds 3 rows (15 + 3 = 18), and the next one shows the no-more
        // footer.
        waitFor(() -> rows(right).size() == 18);
        right.scrollToPosition(right.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(right).contains("没有更多了"));
    }

    @Test
    public void newsRetriesAFailedLoadMore() {
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        tap(home.findViewById(R.id.ll_tab2));
        RecyclerView right = page(home, News2Fragment.class).findViewById(R.id.rv_right);
        waitFor(() -> rows(right).size() == 15);
        // failLoadMore returns the view to tap for a retry. The retry adds five rows (15 + 5 =
        // 20).
        tap(failLoadMore(right));
        waitFor(() -> rows(right).size() == 20);
    }

    static void savePost(String title) {
        Post post = new Post();
        post.setTitle(title);
        post.setContent(title);
        // The post is marked as a sport post.
        post.setSport(true);
        // The listener ignores the outcome, so a failed save shows up only as a later wait that
        // never sees the title.
        post.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        waitFor(() -> true);
    }

    @Test
    public void postsPageAndResult100RefreshesIt() {
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        tap(home.findViewById(R.id.ll_tab3));
        assertEquals("交流社区", title(home));
        View list = page(home, PostFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(list).size() > 0);
        savePost("开奖前的最后一注");
        assertFalse(texts(list).contains("开奖前的最后一注"));
        home.onActivityResult(1, Main8Activity.CODE_WRITE_POST, null);
        waitFor(() -> texts(list).contains("开奖前的最后一注"));
    }

    /** Fills the login screen that the home started with a known user and submits it. */
    static void logIn(Activity home) {
        // The caller must already have tapped something that starts the login screen, since that
        // intent is popped here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), intent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText("lottery");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes itself on success, so this waits for that.
        waitFor(login::isFinishing);
    }

    private static void clickText(View root, String text) {
        // Every TextView with exactly this text is clicked, and the walk goes on through all
        // children, so duplicates are each clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void drawerShowsTheUserAndOpensItsRows() throws Exception {
        // 2048 zero bytes are written to the cache directory, so the drawer shows 2048 / 1024 =
        // 2.00KB.
        try (FileOutputStream out = new FileOutputStream(App.getContext().getCacheDir() + "/blob")) {
            out.write(new byte[2048]);
        }
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        TextView name = home.findViewById(R.id.tv_user_name);
        View logout = home.findViewById(R.id.rl_logout);
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());

        tap(home.findViewById(R.id.rl_my_post));
        // Logged out, My Posts both toasts and starts the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginRegisterActivity.class.getName(), started(home));
        tap(home.findViewById(R.id.rl_note));
        assertEquals(NotesActivity.class.getName(), started(home));
        tap(home.findViewById(R.id.rl_random));
        Intent random = shadowOf(home).getNextStartedActivity();
        assertEquals(RandomNumActivity.class.getName(), random.getComponent().getClassName());
        assertEquals("ssq", random.getStringExtra("code"));
        tap(home.findViewById(R.id.rl_update_app));
        assertEquals("你已经是最新版本了", ShadowToast.getTextOfLatestToast());
        tap(home.findViewById(R.id.ic_about));
        assertEquals(AboutActivity.class.getName(), started(home));
        tap(home.findViewById(R.id.ic_feedback));
        assertEquals(FeedBackActivity.class.getName(), started(home));

        TextView cache = home.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", cache.getText().toString());
        tap(home.findViewById(R.id.rl_clean_cache));
        // The dialog's confirm button is found by its text in the decor view.
        clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        assertEquals("0B", cache.getText().toString());

        // a log-in on the login screen reaches the drawer through the login event
        tap(home.findViewById(R.id.ll_login_status));
        logIn(home);
        assertEquals("lottery", name.getText().toString());
        assertEquals(View.VISIBLE, logout.getVisibility());
        tap(home.findViewById(R.id.ll_login_status));
        // Once logged in, the status row starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(home.findViewById(R.id.rl_my_post));
        assertEquals(MyPostActivity.class.getName(), started(home));

        tap(logout);
        // Logging out toasts, resets the name and hides the logout row again.
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());
    }

    /** Runs the frames of the drawer's slide (nothing draws under Robolectric). */
    private static void slide(DrawerLayout drawer) {
        // Five steps of 200 ms advance one second of clock. computeScroll advances the drawer's
        // scroll by hand.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            drawer.computeScroll();
        }
        waitFor(() -> true);
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        Main8Activity home = Robolectric.buildActivity(Main8Activity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.sm_menu);
        tap(home.findViewById(R.id.tv_open_menu));
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, Back is consumed by closing it rather than by the exit logic.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // it is not the first press of the two that exit
        assertNull(ShadowToast.getLatestToast());
        assertFalse(home.isFinishing());
    }
}
