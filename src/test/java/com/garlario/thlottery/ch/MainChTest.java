/*
 * Tests MainChActivity's five bottom tabs, recreation of the home, and login and logout from the
 * user page. It also covers the user page's rows and dialogs, and the community page with posting
 * a new post. The logIn helper fills the login screen and waits for the user page to show the
 * name, so the tests depend on the home's login event refreshing that page. Rows that need a login
 * must open the login screen before logIn is called and their own screen after it.
 */
package com.garlario.thlottery.ch;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.MainChActivity;
import com.garlario.thlottery.activity.MyPostActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.WritePostActivity;
import com.garlario.thlottery.util.UIUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainChActivity: its five tabs, the user page and the community page.
 */
public class MainChTest extends ChTestCase {

    @Test
    public void eachTabOpensItsPageAndIsHighlighted() {
        MainChActivity home = home();
        // The second tab's page, at index 1, must show its content, not only switch the pager.
        assertTrue(texts(tab(home, R.id.ll_tab2, 1)).contains("素描"));
        tab(home, R.id.ll_tab3, 2);
        tab(home, R.id.ll_tab4, 3);
        tab(home, R.id.ll_tab5, 4);
        // After the fifth tab, only its label has the selected color and the fourth has returned
        // to the normal color.
        assertEquals(UIUtil.getColor(R.color.tab_sel_color), ((TextView) home.findViewById(R.id.tv_tab5)).getCurrentTextColor());
        assertEquals(UIUtil.getColor(R.color.tab_nor_color), ((TextView) home.findViewById(R.id.tv_tab4)).getCurrentTextColor());
        tab(home, R.id.ll_tab1, 0);
    }

    @Test
    public void recreatedHomeShowsItsWorksAgain() {
        // The home is recreated right after setup, and the rebuilt home's second tab must load its
        // works again.
        MainChActivity home = Robolectric.buildActivity(MainChActivity.class).setup().recreate().get();
        click(home.findViewById(R.id.ll_tab2));
        waitFor(() -> texts(home).contains("素描"));
    }

    /** Logs in through the screen that the user page opens; the home's event refreshes the page. */
    private void logIn(MainChActivity home, View user) {
        click(user.findViewById(R.id.ll_login_status));
        LoginRegisterActivity login = open(LoginRegisterActivity.class, started(home, LoginRegisterActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText("lottery");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        // Waits for the user page to show the name, not for the login screen to finish, so the
        // home's event must reach the page.
        waitFor(() -> texts(user).contains("lottery"));
    }

    @Test
    public void userPageLogsInAndOut() {
        MainChActivity home = home();
        View user = tab(home, R.id.ll_tab5, 4);
        assertTrue(texts(user).contains("未登录"));
        assertFalse(texts(user).contains("退出登录"));
        logIn(home, user);
        assertTrue(texts(user).contains("退出登录"));
        click(user.findViewById(R.id.ll_login_status));
        // Once logged in, tapping the login row starts no screen.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        click(user.findViewById(R.id.tv_logout));
        // Logging out must bring back the logged-out text and remove the logout row.
        waitFor(() -> texts(user).contains("未登录"));
        assertFalse(texts(user).contains("退出登录"));
    }

    @Test
    public void userPageRowsOpenTheirScreensAndDialogsPostsAndNotesAfterLogIn() {
        MainChActivity home = home();
        View user = tab(home, R.id.ll_tab5, 4);
        click(user.findViewById(R.id.rl_my_post));
        // Without a login, my posts and notes show a toast and open the login screen, while about
        // and feedback open directly.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(home, LoginRegisterActivity.class);
        click(user.findViewById(R.id.rl_note));
        started(home, LoginRegisterActivity.class);
        click(user.findViewById(R.id.rl_about));
        started(home, AboutActivity.class);
        click(user.findViewById(R.id.rl_feed_back));
        started(home, FeedBackActivity.class);

        click(user.findViewById(R.id.rl_chat));
        Dialog chat = ShadowDialog.getLatestDialog();
        click(chat.findViewById(R.id.tv_close));
        assertFalse(chat.isShowing());
        click(user.findViewById(R.id.rl_clean_cache));
        // The cache dialog is confirmed by finding the button with the confirm text in the
        // dialog's decor view.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        logIn(home, user);
        click(user.findViewById(R.id.rl_my_post));
        started(home, MyPostActivity.class);
        click(user.findViewById(R.id.rl_note));
        started(home, NotesActivity.class);
    }

    @Test
    public void communityPageListsPostsAndShowsANewPostAfterWriting() {
        MainChActivity home = home();
        View post = tab(home, R.id.ll_tab4, 3);
        waitFor(() -> texts(post).contains("今天彩票站排队的人特别多，原来奖池又涨了。"));
        // Without a login, the post button opens the login screen.
        click(post.findViewById(R.id.iv_post));
        started(home, LoginRegisterActivity.class);

        logIn(home, tab(home, R.id.ll_tab5, 4));
        // tab() is called again to get the community page's current view after visiting the user
        // tab.
        click(tab(home, R.id.ll_tab4, 3).findViewById(R.id.itv_to_posting));
        Intent write = started(home, WritePostActivity.class);
        WritePostActivity writer = open(WritePostActivity.class, write);
        ((EditText) writer.findViewById(R.id.et_content)).setText("第一次画石膏像");
        click(writer.findViewById(R.id.tv_post));
        waitFor(writer::isFinishing);
        // The writer's own result code and result intent are relayed to the home, as the system
        // would do on return.
        shadowOf(home).receiveResult(write, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        RecyclerView list = post.findViewById(R.id.rv_content);
        // The new post must be the first laid-out row of the list.
        waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("第一次画石膏像"));
    }
}
