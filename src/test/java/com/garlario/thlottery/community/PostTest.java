/*
 * Exercises the post tab of MainActivity under Robolectric against Bmob-backed data. It covers the
 * sport-only list and its paging, writing a post with an image after a required login, a post's
 * detail with its comments and the login gate for commenting, and the default avatar for a post
 * without a photo. Each screen that a tap starts is recovered with
 * shadowOf(...).getNextStartedActivity and built from that same intent, so the flows follow the
 * real intents. Asynchronous loads are awaited by polling adapter data with waitFor. page, logIn
 * and photolessPostShowsTheDefaultAvatar are package-level because UserTest reuses them.
 */
package com.garlario.thlottery.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.MainActivity;
import com.garlario.thlottery.activity.PostDetailActivity;
import com.garlario.thlottery.activity.WritePostActivity;
import com.garlario.thlottery.adapter.CommentAdapter;
import com.garlario.thlottery.adapter.PostAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.model.bmob.Post;
import com.garlario.thlottery.model.bmob.User;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The post tab of MainActivity: the list, writing a post, a post's detail with its comments. */
public class PostTest extends AppTestCase {

    /**
     * Builds and sets up MainActivity, then taps the post tab so that PostFragment is added and
     * starts loading.
     */
    private static MainActivity postTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_post).performClick();
        return main;
    }

    /** The view of the home's page of the given type (the pages share view ids). */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        // Searches fragment by fragment because several pages reuse the same view ids, and a
        // lookup on the activity could return another page's view. The first fragment of the given
        // type wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // A page that is not present fails the test with its type in the message instead of
        // returning null.
        throw new AssertionError(type + " not shown");
    }

    private static View view(MainActivity main, int id) {
        return page(main, PostFragment.class).findViewById(id);
    }

    private static PostAdapter posts(MainActivity main) {
        PostAdapter adapter = (PostAdapter) ((RecyclerView) view(main, R.id.rv_content)).getAdapter();
        // The list fills asynchronously. The wait ends only once at least one post is loaded, so
        // callers can index the first row.
        waitFor(() -> adapter.getData().size() > 0);
        return adapter;
    }

    static void logIn(String name, String password) {
        User user = new User();
        user.setUsername(name);
        user.setPassword(password);
        // The listener is empty. Success is detected by polling App.getUserInfo below, so a
        // rejected login leaves that wait unsatisfied instead of failing here.
        user.login(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        waitFor(() -> App.getUserInfo() != null);
    }

    @Test
    public void listShowsSportPostsNewestFirstAndLoadsMore() {
        MainActivity main = postTab();
        RecyclerView list = (RecyclerView) view(main, R.id.rv_content);
        PostAdapter adapter = posts(main);
        // the newest ten rows less the two that are not sport posts
        assertEquals(8, adapter.getData().size());
        assertEquals("post000011", adapter.getData().get(0).getObjectId());
        for (Post post : adapter.getData()) {
            assertTrue(post.isSport());
        }
        assertTrue(texts(list).contains("今天彩票站排队的人特别多，原来奖池又涨了。"));

        // Scrolling to the last row triggers load-more. The next page adds a single sport post,
        // post000001, which brings the list from eight to nine.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 9);
        assertEquals("post000001", adapter.getData().get(8).getObjectId());
        // A second scroll to the end finds no further page, so the footer shows its no-more text.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> texts(list).contains("没有更多了"));
    }

    @Test
    public void writingNeedsLoginThenTheNewPostWithImagesIsListed() throws Exception {
        MainActivity main = postTab();
        PostAdapter adapter = posts(main);
        // Before any login, the writing entry starts the login screen instead of the writer.
        view(main, R.id.itv_to_posting).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("runner", "654321");
        // Once logged in, the post button starts WritePostActivity for a result. That same request
        // intent is used later to hand the writer's result back to main.
        view(main, R.id.iv_post).performClick();
        Intent writeIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        WritePostActivity write = Robolectric.buildActivity(WritePostActivity.class, writeIntent).setup().get();
        RecyclerView images = (RecyclerView) write.findViewById(R.id.rv_image);
        // Position 0 of the image grid opens the image picker for a result.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageItem item = new ImageItem();
        // The picked item points at a real file in the cache dir with three bytes, so the post has
        // an actual file to attach.
        item.path = new File(write.getCacheDir(), "shot.png").getPath();
        try (FileOutputStream out = new FileOutputStream(item.path)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Delivers the picker result with request code 1004 and the items under
        // extra_result_items. With one image picked, the grid then counts two entries.
        shadowOf(write).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", picked));
        assertEquals(2, images.getAdapter().getItemCount());

        ((TextView) write.findViewById(R.id.et_title)).setText("带图的帖");
        ((TextView) write.findViewById(R.id.et_content)).setText("新帖带图");
        write.findViewById(R.id.tv_post).performClick();
        // Posting is asynchronous. The writer finishes with result code 100 once the save
        // completes.
        waitFor(write::isFinishing);
        assertEquals(100, shadowOf(write).getResultCode());

        // Activities built separately by Robolectric are not linked, so the writer's result is
        // handed to main by hand, using the original request intent.
        shadowOf(main).receiveResult(writeIntent, 100, shadowOf(write).getResultIntent());
        // The new post must come first in the adapter. Its image field holds the uploaded name,
        // which ends in _shot.png.
        waitFor(() -> "新帖带图".equals(adapter.getData().get(0).getContent()));
        Post post = adapter.getData().get(0);
        assertEquals("runner", post.getUsername());
        assertTrue(post.getContent_image().contains("_shot.png"));
        // The adapter's data can change before the rows are rebound, so the test waits until the
        // new text is on screen.
        waitFor(() -> texts(view(main, R.id.rv_content)).contains("新帖带图"));
        assertTrue(texts(view(main, R.id.rv_content)).contains("带图的帖"));
    }

    @Test
    public void detailShowsCommentsAndALoggedInUserAddsOne() {
        MainActivity main = postTab();
        posts(main);
        RecyclerView list = (RecyclerView) view(main, R.id.rv_content);
        // Row 1 opens a post that has three comments and an image grid.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detailIntent = shadowOf(main).getNextStartedActivity();

        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, detailIntent).setup().get();
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rv_content);
        CommentAdapter adapter = (CommentAdapter) comments.getAdapter();
        waitFor(() -> adapter.getData().size() == 3);
        assertTrue(texts(detail).contains("彩票站见闻"));
        ((ViewGroup) detail.findViewById(R.id.nine_post_img)).getChildAt(0).performClick();
        assertEquals(ImagePreviewActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        ((TextView) detail.findViewById(R.id.et_comment)).setText("顶");
        // Without a login, sending the comment starts the login screen and adds nothing.
        detail.findViewById(R.id.tv_comment).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // back from logging in on the same screen, the comment goes through
        logIn("runner", "654321");
        detail.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> adapter.getData().size() == 4);
        assertEquals("顶", adapter.getData().get(3).getContent());
        // The new comment takes the floor after the three existing ones: 3 + 1 = 4.
        assertEquals(4, adapter.getData().get(3).getFloor());
        assertEquals("runner", adapter.getData().get(3).getUsername());
    }

    /** A row that showed an author's photo shows the default avatar for a post without one. */
    static void photolessPostShowsTheDefaultAvatar(RecyclerView list, int position, Runnable dropPhoto) {
        // The row may not be bound yet, so the test waits for its holder to exist.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
        ImageView photo = row.getView(R.id.iv_user_photo);
        // Waits until the avatar shows something other than the default. This way the final check
        // proves that rebinding switched it back.
        waitFor(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.ic_photo_default);
        // dropPhoto clears the photo on whichever data item the caller knows is bound at position.
        dropPhoto.run();
        ((BaseQuickAdapter<?, BaseViewHolder>) list.getAdapter()).onBindViewHolder(row, position);
        // Lets any work queued by the rebind run before the drawable is read.
        waitFor(() -> true);
        assertEquals(R.mipmap.ic_photo_default, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPostWithoutPhotoShowsTheDefaultAvatar() {
        MainActivity main = postTab();
        PostAdapter adapter = posts(main);
        // Reuses the shared check on row 1 of the post list; UserTest runs the same check for
        // MyPostActivity.
        photolessPostShowsTheDefaultAvatar((RecyclerView) view(main, R.id.rv_content), 1,
                () -> adapter.getData().get(0).setUser_photo(null));
    }
}
