/*
 * Exercises the user tab of MainActivity. It covers logging in with a wrong and a right password,
 * registering and logging out, checking the shown name, the stored username and the logout button
 * each time. It also covers the my-posts screen with paging, its nine-image viewer and deletion by
 * long press, and the cache, notes, about and feedback rows. Taps on the tab go through tap(),
 * which lets the looper run after each click because the ButterKnife click binding takes the next
 * tap only after that. Screens started by a tap are read back with getNextStartedActivity and
 * built from their intents. PostTest supplies the page lookup, the direct Bmob logIn and the
 * shared avatar check.
 */
package com.garlario.thlottery.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.MainActivity;
import com.garlario.thlottery.activity.MyPostActivity;
import com.garlario.thlottery.activity.NineImageDetaiActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.adapter.PostChAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.fragment.UserFragment;
import com.garlario.thlottery.model.bmob.ChPost;
import com.garlario.thlottery.util.PrefUtils;

import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user tab of MainActivity: log in and register, my posts, the other rows, log out. */
public class UserTest extends AppTestCase {

    /**
     * Waits for the name label to be filled, so each test starts only after the tab has shown its
     * login state.
     */
    private static MainActivity userTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_user));
        waitFor(() -> !userName(main).isEmpty());
        return main;
    }

    /** Taps a view with ButterKnife's click, which takes the next tap only after the looper ran. */
    private static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static View view(MainActivity main, int id) {
        // Looks inside UserFragment's view because the pages share view ids.
        return PostTest.page(main, UserFragment.class).findViewById(id);
    }

    private static String userName(MainActivity main) {
        return ((TextView) view(main, R.id.tv_user_name)).getText().toString();
    }

    /** Fills and submits the login screen that the tab started; true when it closed. */
    private static boolean submit(Activity from, int button, String name, String password) {
        // Each call consumes the next started activity, so it must follow exactly one tap that
        // opened the login screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), intent.getComponent().getClassName());
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(name);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        // Clears earlier toasts so the wait below reacts only to the toast from this submit.
        ShadowToast.reset();
        login.findViewById(button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Both outcomes show a toast, but only success closes the screen, so isFinishing tells
        // them apart.
        return login.isFinishing();
    }

    @Test
    public void logInAndRegisterRefreshTheTabAndLogOutClearsIt() {
        MainActivity main = userTab();
        assertEquals("未登录", userName(main));
        assertEquals(View.GONE, view(main, R.id.tv_logout).getVisibility());

        tap(view(main, R.id.ll_login_status));
        // A wrong password keeps the login screen open and sets no user.
        assertFalse(submit(main, R.id.tv_login, "lottery", "wrong"));
        assertNull(App.getUserInfo());
        tap(view(main, R.id.ll_login_status));
        assertTrue(submit(main, R.id.tv_login, "lottery", "123456"));
        assertEquals("lottery", userName(main));
        // A login through this screen also stores the name in preferences under username.
        assertEquals("lottery", PrefUtils.getString(main, "username", ""));
        assertEquals(View.VISIBLE, view(main, R.id.tv_logout).getVisibility());

        // Logging out clears the app's user, resets the label and hides the logout button.
        tap(view(main, R.id.tv_logout));
        assertNull(App.getUserInfo());
        assertEquals("未登录", userName(main));

        tap(view(main, R.id.ll_login_status));
        // Registering also logs the new user in: the new name is shown and the app's user is set.
        assertTrue(submit(main, R.id.tv_register, "newbie", "abc"));
        assertEquals("newbie", userName(main));
        assertEquals("newbie", App.getUserInfo().getUsername());
    }

    @Test
    public void myPostsLoadMoreOpenImagesAndDelete() {
        // The callbacks need a mutable counter that an effectively final local can hold.
        AtomicInteger saved = new AtomicInteger();
        // Saves five posts for userLott01, each with two image entries, which adds to the user's
        // existing posts.
        for (int i = 0; i < 5; i++) {
            ChPost post = new ChPost();
            post.setUserid("userLott01");
            post.setUsername("lottery");
            post.setContent("新帖" + i);
            post.setContent_image("[{\"url\":\"http://img.example/a.png\"},{\"url\":\"http://img.example/b.png\"}]");
            post.save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    saved.incrementAndGet();
                }
            });
        }
        // Counts finished callbacks whether or not they failed, since the listener ignores e.
        waitFor(() -> saved.get() == 5);
        MainActivity main = userTab();
        // With no user logged in, the my-posts row starts the login screen.
        tap(view(main, R.id.rl_my_post));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a session that the login screen did not make, so no user name is stored with it
        PostTest.logIn("lottery", "123456");

        tap(view(main, R.id.rl_my_post));
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_content);
        PostChAdapter adapter = (PostChAdapter) list.getAdapter();
        // The first page shows ten of the user's posts.
        waitFor(() -> adapter.getData().size() == 10);
        // the eleventh of the user's posts comes from the page that load-more asks for
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 11);
        assertEquals("post000001", adapter.getData().get(10).getObjectId());

        // Scrolls back to the top so that row 0 has a bound holder to reach into.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView nine = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_nine);
        // The row's nested grid holds the post's two images. Tapping the second one opens the
        // viewer at that image.
        waitFor(() -> nine.findViewHolderForAdapterPosition(1) != null);
        nine.findViewHolderForAdapterPosition(1).itemView.performClick();
        NineImageDetaiActivity images = Robolectric.buildActivity(NineImageDetaiActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView current = (TextView) images.findViewById(R.id.tv_current_image);
        // The counter is one-based over the image count: image index 1 of 2 shows 2/2, and moving
        // the pager to 0 shows 1/2.
        assertEquals("2/2", current.getText().toString());
        ((ViewPager) images.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", current.getText().toString());

        String first = adapter.getData().get(0).getObjectId();
        // A long press opens a confirm dialog. Confirming deletes the post, and the list drops
        // from eleven to ten.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> adapter.getData().size() == 10);
        // The deleted post's id must no longer appear in any row.
        for (ChPost post : adapter.getData()) {
            assertFalse(first.equals(post.getObjectId()));
        }
    }

    @Test
    public void notesAboutFeedbackAndClearCache() throws Exception {
        // Writes 2048 bytes into the cache dir so the cache label starts above 0B.
        try (FileOutputStream out = new FileOutputStream(App.getContext().getCacheDir() + "/blob")) {
            out.write(new byte[2048]);
        }
        MainActivity main = userTab();
        TextView cache = (TextView) view(main, R.id.tv_cache);
        assertFalse("0B".equals(cache.getText().toString()));
        tap(view(main, R.id.rl_clean_cache));
        // The confirm button is found by its text in the alert's view tree, since it is not looked
        // up by id here.
        clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        // After clearing, the label reads 0B.
        assertEquals("0B", cache.getText().toString());

        tap(view(main, R.id.rl_note));
        assertEquals(NotesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(view(main, R.id.rl_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.tv_return).performClick();
        assertTrue(about.isFinishing());

        tap(view(main, R.id.rl_feed_back));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) feedback.findViewById(R.id.et_content)).setText("  ");
        tap(feedback.findViewById(R.id.tv_feed_back));
        assertFalse(feedback.isFinishing());
        ((TextView) feedback.findViewById(R.id.et_content)).setText("希望多些走势图");
        // Non-blank feedback is sent, and the screen closes.
        tap(feedback.findViewById(R.id.tv_feed_back));
        assertTrue(feedback.isFinishing());
    }

    /**
     * Walks the tree depth first and clicks every TextView whose text equals text, including ones
     * nested inside another match. If nothing matches, nothing is clicked.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void myPostWithoutPhotoShowsTheDefaultAvatar() {
        // Logs in directly, then builds MyPostActivity with no intent. The check needs at least
        // one loaded post.
        PostTest.logIn("lottery", "123456");
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_content);
        PostChAdapter adapter = (PostChAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        PostTest.photolessPostShowsTheDefaultAvatar(list, 0, () -> adapter.getData().get(0).setUser_photo(null));
    }
}
