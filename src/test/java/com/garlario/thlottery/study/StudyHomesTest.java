/*
 * Tests the two study homes, MainWzwActivity and MainXsActivity, and the screens they open. This
 * covers the banner and tiles, the translate and idiom dialogs, the paged English, DongMan, health
 * and book lists, the robot chat with dictation, the article tabs and search. The helpers are
 * shared by all tests. click performs a click and then waits once. fragment and page find a hosted
 * fragment by class. item scrolls until a row is bound. loadMore scrolls to the end until a count
 * is reached. next checks the intent just started. withText finds a TextView by its text.
 * checkTranslate and checkIdiom work on the latest dialog, so they must run right after the click
 * that opens it. One test points the "thlottery.server" system property elsewhere and always
 * restores it.
 */
package com.garlario.thlottery.study;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.BookDetailActivity;
import com.garlario.thlottery.activity.DongManActivity;
import com.garlario.thlottery.activity.EnglishActivity;
import com.garlario.thlottery.activity.HealthActivity;
import com.garlario.thlottery.activity.MainWzwActivity;
import com.garlario.thlottery.activity.MainXsActivity;
import com.garlario.thlottery.activity.SearchActivity;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.fragment.BookFragment;
import com.garlario.thlottery.fragment.Health2Fragment;
import com.garlario.thlottery.fragment.HoRecommentFragment;
import com.garlario.thlottery.fragment.HomeWzw2Fragment;
import com.garlario.thlottery.fragment.HomeXsFragment;
import com.garlario.thlottery.fragment.RobatFragment;
import com.garlario.thlottery.fragment.WeChatArticleFragment;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The study homes MainWzwActivity and MainXsActivity, each job through the pages they host.
 */
public class StudyHomesTest extends AppTestCase {

    @Test
    public void wzwBannerAndTilesOpenTheirScreens() {
        MainWzwActivity home = Robolectric.buildActivity(MainWzwActivity.class).setup().get();
        View page = page(home, HomeWzw2Fragment.class);
        waitFor(() -> texts(page).contains("经典阅读：重读《红楼梦》里的人情世故"));
        // withText finds the title TextView, and its parent is the banner page that takes the
        // click. The article's address must arrive as the "url" extra.
        click(((View) withText(page.findViewById(R.id.banner), "经典阅读：重读《红楼梦》里的人情世故").getParent()));
        assertEquals("http://news.example/article/n1001.html", next(home, WebActivity.class).getStringExtra("url"));
        click(page.findViewById(R.id.ll_model_english));
        next(home, EnglishActivity.class);
        // As asserted, ll_model_dongman opens HealthActivity, while the third rv_tag item opens
        // DongManActivity.
        click(page.findViewById(R.id.ll_model_dongman));
        next(home, HealthActivity.class);
        click(item(page.findViewById(R.id.rv_tag), 2));
        next(home, DongManActivity.class);
    }

    @Test
    public void wzwTranslateAndIdiomTools() {
        MainWzwActivity home = Robolectric.buildActivity(MainWzwActivity.class).setup().get();
        RecyclerView tags = page(home, HomeWzw2Fragment.class).findViewById(R.id.rv_tag);
        // Tag 0 opens the translate dialog and tag 1 the idiom dialog. Each check reads the newest
        // dialog, so it runs straight after its click.
        click(item(tags, 0));
        checkTranslate();
        click(item(tags, 1));
        checkIdiom();
    }

    @Test
    public void xsTools() {
        MainXsActivity home = Robolectric.buildActivity(MainXsActivity.class).setup().get();
        View page = page(home, HomeXsFragment.class);
        // On the Xs home, the same two dialogs come from ll_tab_translate and ll_tab1.
        click(page.findViewById(R.id.ll_tab_translate));
        checkTranslate();
        click(page.findViewById(R.id.ll_tab1));
        checkIdiom();
        click(page.findViewById(R.id.ll_tab2));
        next(home, DongManActivity.class);
        click(page.findViewById(R.id.rl_to_search));
        next(home, SearchActivity.class);
    }

    /** Blank input is refused; a word of the list is translated into the dialog. */
    private static void checkTranslate() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty submit must be refused with a toast.
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("谢谢");
        click(dialog.findViewById(R.id.tv_submit));
        TextView result = dialog.findViewById(R.id.tv_content);
        // The translation arrives asynchronously and is written into the same dialog, so the test
        // waits for the exact text.
        waitFor(() -> result.getText().toString().equals("thank you"));
    }

    /** An unknown idiom says so; a known one opens its explanation. */
    private static void checkIdiom() {
        // The input dialog is kept because a known idiom opens a new dialog. The explanation is
        // read once the latest dialog is no longer the input.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("不存在的词");
        click(input.findViewById(R.id.tv_confirm));
        // The toast is awaited rather than asserted, because it appears only after the lookup
        // answers.
        waitFor(() -> "没有找到相关成语".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) input.findViewById(R.id.et_content)).setText("守株待兔");
        click(input.findViewById(R.id.tv_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog() != input);
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The texts shown are the failure message, and both the pinyin and the example sentence
        // must appear.
        assertTrue(shown.toString(), shown.contains("shǒu zhū dài tù") && shown.contains("做事要主动出击，不能守株待兔。"));
    }

    @Test
    public void englishAndDongmanLoadMore() {
        EnglishActivity english = Robolectric.buildActivity(EnglishActivity.class).setup().get();
        RecyclerView words = english.findViewById(R.id.rv_content);
        // More than 10 rows means the first page of words is in.
        waitFor(() -> words.getAdapter().getItemCount() > 10);
        // The view returned by failLoadMore is clicked to retry the failed page.
        click(failLoadMore(words));
        // page by page, the retry included, each of the 24 sentences comes once
        loadMore(words, 10, 24);
        assertEquals(24, ((BaseQuickAdapter<?, ?>) words.getAdapter()).getData().size());
        DongManActivity dongman = Robolectric.buildActivity(DongManActivity.class).setup().get();
        // DongManActivity pages by nine: loadMore waits for 9 rows, then scrolls until 18 items
        // are in.
        loadMore(dongman.findViewById(R.id.rv_content), 9, 18);
    }

    @Test
    public void healthTabsPageAndOpenArticles() {
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // HealthActivity hosts its pager as view_pager2, and the Xs home's Health2Fragment hosts
        // it as view_pager. Both get the same checks.
        checkHealth(health, health.findViewById(R.id.view_pager2));
        MainXsActivity home = Robolectric.buildActivity(MainXsActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab4));
        checkHealth(home, page(home, Health2Fragment.class).findViewById(R.id.view_pager));
    }

    @Test
    public void healthTabsComeBackWhenTheScreenIsRecreated() {
        String article = "春夏之交如何养生？记住这五个小习惯";
        // The controller is kept so recreate() can be called. health.get() then returns the new
        // activity, and the condition calls it again on every poll.
        ActivityController<HealthActivity> health = Robolectric.buildActivity(HealthActivity.class).setup();
        waitFor(() -> texts(health.get()).contains(article));
        health.recreate();
        waitFor(() -> texts(health.get()).contains(article));
        ActivityController<MainXsActivity> home = Robolectric.buildActivity(MainXsActivity.class).setup();
        click(home.get().findViewById(R.id.ll_tab4));
        waitFor(() -> texts(page(home.get(), Health2Fragment.class)).contains(article));
        home.recreate();
        // page() is looked up again after recreate, because the fragments are new instances.
        waitFor(() -> texts(page(home.get(), Health2Fragment.class)).contains(article));
    }

    @Test
    public void healthListsRetryAFailedLoadMore() {
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        MainXsActivity home = Robolectric.buildActivity(MainXsActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab4));
        for (View pager : new View[] {health.findViewById(R.id.view_pager2),
                page(home, Health2Fragment.class).findViewById(R.id.view_pager)}) {
            waitFor(() -> texts(pager).contains("春夏之交如何养生？记住这五个小习惯"));
            // The title's grandparent is the RecyclerView holding that article row.
            RecyclerView rv = (RecyclerView) withText(pager, "春夏之交如何养生？记住这五个小习惯").getParent().getParent();
            // 6 is five articles plus one row after them. After the retry, 8 is seven articles
            // plus that row, matching loadMore(rv, 5, 7) in checkHealth.
            waitFor(() -> rv.getAdapter().getItemCount() == 6);
            click(failLoadMore(rv));
            waitFor(() -> rv.getAdapter().getItemCount() == 8);
        }
    }

    /** Five category tabs; the first lists 养生保健 five at a time; an article opens in WebActivity. */
    private static void checkHealth(FragmentActivity activity, ViewGroup pager) {
        waitFor(() -> texts(pager).contains("春夏之交如何养生？记住这五个小习惯"));
        List<String> shown = texts(activity);
        // The tab titles lie outside the pager, so the whole activity is searched.
        assertTrue(shown.toString(), shown.containsAll(asList("养生", "饮食", "运动", "减肥", "心理")));
        RecyclerView rv = (RecyclerView) withText(pager, "春夏之交如何养生？记住这五个小习惯").getParent().getParent();
        // The first category holds five articles, and one more page brings it to seven.
        loadMore(rv, 5, 7);
        click(item(rv, 0));
        assertEquals("http://health.example/article/9101.html", next(activity, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void wzwBooksOpenTheirDetail() {
        MainWzwActivity home = Robolectric.buildActivity(MainWzwActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab2));
        RecyclerView rv = page(home, BookFragment.class).findViewById(R.id.rv_content);
        // The rating text shows that the book rows are bound.
        waitFor(() -> texts(rv).contains("评分：9.6"));
        loadMore(rv, 10, 19);
        click(item(rv, 0));
        Intent intent = next(home, BookDetailActivity.class);
        // The detail screen is built from the intent taken, so it receives the book the first row
        // carried.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        assertTrue(texts(detail).containsAll(asList("标题：红楼梦", "出版社：人民文学出版社", "页数：1606")));
    }

    @Test
    public void robotAnswersAndDictationFillsTheInput() {
        MainWzwActivity home = Robolectric.buildActivity(MainWzwActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab3));
        View page = page(home, RobatFragment.class);
        RecyclerView rv = page.findViewById(R.id.tuling_recycler);
        // Three rows exist before anything is sent.
        assertEquals(3, rv.getAdapter().getItemCount());
        EditText input = page.findViewById(R.id.tuling_et_text);
        // The dictation result is queued before the button is pressed. The input must show its
        // words joined as "你好".
        RecognizerDialog.setNextResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"你\"}]},{\"cw\":[{\"w\":\"好\"}]}]}");
        click(page.findViewById(R.id.yuyinshuru));
        waitFor(() -> input.getText().toString().equals("你好"));
        click(page.findViewById(R.id.tuling_btn_send));
        // Sending empties the input at once. The list then grows from 3 to 5 rows once the reply,
        // whose text is awaited, arrives.
        assertEquals("", input.getText().toString());
        waitFor(() -> texts(rv).contains("你好呀！我是彩票小助手，可以问我开奖号码、购彩常识，或者随便聊聊。"));
        assertEquals(5, rv.getAdapter().getItemCount());

        // an error status brings no reply
        String server = System.getProperty("thlottery.server");
        // Requests go to server + "/down" only inside try. finally restores the address even if a
        // wait throws, so the tests that follow still reach the server.
        System.setProperty("thlottery.server", server + "/down");
        try {
            input.setText("再见");
            click(page.findViewById(R.id.tuling_btn_send));
            // The test waits for no running call, then for one more wait, so the failed response
            // has been handled before the rows are counted.
            waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            waitFor(() -> true);
        } finally {
            System.setProperty("thlottery.server", server);
        }
        // Only the sent message is added, from 5 to 6 rows. The error status brings no reply row.
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    @Test
    public void wzwArticleTabsSearchTheirWord() {
        MainWzwActivity home = Robolectric.buildActivity(MainWzwActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab4));
        ViewGroup pager = page(home, WeChatArticleFragment.class).findViewById(R.id.view_pager_wechat);
        // Each tab searches its own word: 彩票 and 足球 show their news.
        waitFor(() -> texts(pager).containsAll(asList("彩票销售持续回暖，公益金筹集再创新高", "中超第12轮：上海海港主场迎战成都蓉城")));
        assertTrue(texts(home).containsAll(asList("彩票", "足球", "篮球", "理财", "健康")));
        // The title's grandparent is the article row, and its url must point into the news
        // fixture's article path.
        click(((View) withText(pager, "彩票销售持续回暖，公益金筹集再创新高").getParent().getParent()));
        assertTrue(next(home, WebActivity.class).getStringExtra("url").startsWith("http://news.example/article/"));
    }

    @Test
    public void xsListsSwitchRefreshAndPage() {
        MainXsActivity home = Robolectric.buildActivity(MainXsActivity.class).setup().get();
        // The fragment itself is kept so onRefresh() can be called directly.
        HomeXsFragment fragment = fragment(home.getSupportFragmentManager(), HomeXsFragment.class);
        View page = fragment.getView();
        RecyclerView english = page.findViewById(R.id.rv_content2);
        RecyclerView books = page.findViewById(R.id.rv_content1);
        waitFor(() -> english.getAdapter().getItemCount() > 10 && books.getAdapter().getItemCount() > 15);
        // The book list stays GONE until ll_model_book is tapped, even though it has loaded.
        assertEquals(View.GONE, books.getVisibility());
        click(page.findViewById(R.id.ll_model_book));
        assertEquals(View.VISIBLE, books.getVisibility());
        loadMore(books, 15, 19);
        books.scrollToPosition(0);
        // The list is scrolled to the top and then refreshed. After 19 books, it must drop back to
        // 16 rows, the first 15 books plus one row after them.
        fragment.onRefresh();
        waitFor(() -> books.getAdapter().getItemCount() == 16);
        click(item(books, 0));
        // The book travels as the Serializable extra "data", and the first row must be 红楼梦.
        assertEquals("红楼梦", ((com.garlario.thlottery.model.study.BooksBean)
                next(home, BookDetailActivity.class).getSerializableExtra("data")).getTitle());
        click(page.findViewById(R.id.ll_model_english));
        assertEquals(View.VISIBLE, english.getVisibility());
    }

    @Test
    public void searchByKeywordWithEmptyViewAndPaging() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View hotKeys = search.findViewById(R.id.ll_hot_key);
        RecyclerView rv = search.findViewById(R.id.rv_content);
        // Before any search the empty view's text is shown.
        assertTrue(texts(search).contains("暂无数据"));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("没有这本书");
        // A keyword with no results hides the list and leaves the hot keys visible.
        waitFor(() -> rv.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hotKeys.getVisibility());
        // The hot-key label's parent takes the click. It must search, fill the list and hide the
        // hot keys.
        click(((View) withText(hotKeys, "经典").getParent()));
        waitFor(() -> texts(rv).contains("红楼梦"));
        assertEquals(View.GONE, hotKeys.getVisibility());
        // The search pages by 15: loadMore waits for 15 rows, then scrolls until 19 items are in.
        loadMore(rv, 15, 19);
        // Clearing must empty the input, show the hot keys again and hide the list.
        click(search.findViewById(R.id.tv_clean_input));
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, hotKeys.getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        // an answer that comes after the input was cleared shows nothing
        input.setText("经典");
        // performClick is used instead of click, so no looper pass runs between starting the
        // search and clearing it.
        search.findViewById(R.id.tv_clean_input).performClick();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The test waits until the client has neither running nor queued calls, then for one more
        // wait, so the late answer has been delivered before the list is checked.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitFor(() -> true);
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void xsRecommendBannerAndBooks() {
        MainXsActivity home = Robolectric.buildActivity(MainXsActivity.class).setup().get();
        click(home.findViewById(R.id.ll_tab2));
        View page = page(home, HoRecommentFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_book);
        waitFor(() -> texts(page).contains("经典阅读：重读《红楼梦》里的人情世故") && texts(rv).contains("红楼梦"));
        // The recommended books page by ten: loadMore waits for 10 rows, then scrolls until 12
        // items are in.
        loadMore(rv, 10, 12);
        click(((View) withText(page.findViewById(R.id.banner), "经典阅读：重读《红楼梦》里的人情世故").getParent()));
        next(home, WebActivity.class);
        click(item(rv, 0));
        next(home, BookDetailActivity.class);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click until it has). */
    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the first fragment of the class given among those the manager holds. If none is
     * there, it throws an AssertionError naming the class, so a missing page fails as an
     * assertion.
     */
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    private static View page(FragmentActivity home, Class<? extends Fragment> cls) {
        return fragment(home.getSupportFragmentManager(), cls).getView();
    }

    private static View item(RecyclerView rv, int position) {
        // The scroll happens inside the condition, so each poll scrolls again until the holder at
        // that position is bound. It is read once more after the wait.
        waitFor(() -> {
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end, where the adapter asks for more, until it holds after rows. */
    private static void loadMore(RecyclerView rv, int before, int after) {
        // The first page must be in before any scrolling starts.
        waitFor(() -> rv.getAdapter().getItemCount() >= before);
        waitFor(() -> {
            // Each poll scrolls to the last row so the adapter asks for more. getItemCount() - 1
            // leaves out one row at the end, so after counts data items. For example, loadMore(rv,
            // 10, 24) stops at 25 rows.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return rv.getAdapter().getItemCount() - 1 >= after;
        });
    }

    /**
     * Unlike the builders in the other tests, this returns the intent without starting the
     * activity. It throws if nothing was started, because the intent is then null.
     */
    private static Intent next(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals text exactly. It
     * returns null when nothing matches, so the callers' getParent() would then throw.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
