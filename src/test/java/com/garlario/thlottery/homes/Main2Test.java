/*
 * Drives Main2Activity under Robolectric: its home, posts and user pages sit behind three tab
 * labels whose text colour marks the chosen one. The chosen helper reads that highlight back and
 * fails if more than one tab is highlighted or any other tab has some other colour. The tests
 * check that taps and pager changes both move the highlight, that a login updates the user page in
 * place, and that a result refreshes the posts. They rely on Main8Test's page, rows, tap, logIn
 * and savePost.
 */
package com.garlario.thlottery.homes;

import static com.garlario.thlottery.homes.Main8Test.page;
import static com.garlario.thlottery.homes.Main8Test.rows;
import static com.garlario.thlottery.homes.Main8Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.Main2Activity;
import com.garlario.thlottery.fragment.Home3Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.UserFragment;
import com.garlario.thlottery.util.UIUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Main2Activity: the home, posts and user pages behind three segmented tabs. */
public class Main2Test extends AppTestCase {

    /** The number of the tab shown as chosen (main-coloured text), checking the others are not. */
    private static int chosen(Main2Activity home) {
        int[] tabs = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
        // -1 means no highlighted tab has been seen yet. If no tab has the main colour, -1 is
        // returned and the caller's assertion fails.
        int chosen = -1;
        for (int i = 0; i < tabs.length; i++) {
            int colour = ((TextView) home.findViewById(tabs[i])).getCurrentTextColor();
            if (colour == UIUtil.getColor(R.color.main)) {
                // This fails on a second main-coloured tab, so at most one tab can be chosen.
                assertEquals(-1, chosen);
                chosen = i;
            } else {
                // Every other tab must be white. For example, main, white, white returns 0, while
                // a third colour fails here.
                assertEquals(UIUtil.getColor(R.color.white), colour);
            }
        }
        return chosen;
    }

    @Test
    public void tabsAndSwipesShowThePagesAndMoveTheHighlight() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(0, chosen(home));
        View draws = page(home, Home3Fragment.class).findViewById(R.id.rv_content);
        // Nine rows are expected in the home page's draw list once its requests answer.
        waitFor(() -> rows(draws).size() == 9);

        tap(home.findViewById(R.id.tv_tab3));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, chosen(home));
        // Setting the pager directly, without a tap, must move the highlight too.
        pager.setCurrentItem(1);
        assertEquals(1, chosen(home));
        View posts = page(home, PostFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(posts).size() > 0);
        pager.setCurrentItem(0);
        assertEquals(0, chosen(home));
    }

    @Test
    public void loginEventRefreshesTheUserPage() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Here the third tab holds the user page.
        tap(home.findViewById(R.id.tv_tab3));
        View user = page(home, UserFragment.class);
        TextView name = user.findViewById(R.id.tv_user_name);
        assertEquals("未登录", name.getText().toString());
        tap(user.findViewById(R.id.ll_login_status));
        Main8Test.logIn(home);
        assertEquals("lottery", name.getText().toString());
    }

    @Test
    public void result100RefreshesThePosts() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(home.findViewById(R.id.tv_tab2));
        View list = page(home, PostFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(list).size() > 0);
        Main8Test.savePost("开奖前的最后一注");
        assertFalse(texts(list).contains("开奖前的最后一注"));
        // The refresh depends on the result code CODE_WRITE_POST. The saved post appears only
        // after this call.
        home.onActivityResult(1, Main2Activity.CODE_WRITE_POST, null);
        waitFor(() -> texts(list).contains("开奖前的最后一注"));
    }
}
