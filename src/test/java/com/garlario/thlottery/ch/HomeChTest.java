/*
 * Tests the home page of MainChActivity and the screens it leads to. Covered are banner lectures,
 * recommended courses, a course's detail with its related courses, the paged course-video lists
 * with their load-more and retry, recreation of the video page, the lecture levels and the Q&A
 * list. Each test starts from ChTestCase.home() or a bare host activity and reaches screens by
 * tapping rows found by their text. Each started screen is checked by its class and extras, then
 * built from that intent.
 */
package com.garlario.thlottery.ch;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ArticleWorkActivity;
import com.garlario.thlottery.activity.CourseVideoDetailActivity;
import com.garlario.thlottery.activity.MainChActivity;
import com.garlario.thlottery.activity.QuestionAnswerActivity;
import com.garlario.thlottery.activity.Web2Activity;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.adapter.QuesionAnswerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.fragment.CourseVideoFragment;
import com.garlario.thlottery.model.draw.QaModel;
import com.google.gson.Gson;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page of MainChActivity: lectures, recommended courses, a course's detail, the course
 * video page, and the lecture and Q&A screens that its shortcuts open.
 */
public class HomeChTest extends ChTestCase {

    @Test
    public void homePageOpensABannerLectureAndARecommendedCourse() {
        MainChActivity home = home();
        View page = tab(home, R.id.ll_tab1, 0);
        BGABanner banner = page.findViewById(R.id.banner);
        waitFor(() -> texts(banner).contains("设计素描与传统素描"));
        // The click goes to the text's parent, the banner item itself, since the text view is only
        // a child inside the item.
        click((View) withText(banner, "设计素描与传统素描").getParent());
        assertEquals("https://www.meiyuanbang.com/lecture/407.html", started(home, WebActivity.class).getStringExtra("url"));

        // A recommended course row must start the detail screen with the course's id, here 1004.
        tapRow(page.findViewById(R.id.rv_content), "素描·静物组合（进阶篇）");
        assertEquals("1004", started(home, CourseVideoDetailActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void courseDetailShowsTheCourseAndOpensARelatedOne() {
        MainChActivity home = home();
        tapRow(tab(home, R.id.ll_tab1, 0).findViewById(R.id.rv_content), "素描·石膏几何体（入门篇）");
        CourseVideoDetailActivity detail = open(CourseVideoDetailActivity.class, started(home, CourseVideoDetailActivity.class));
        RecyclerView related = detail.findViewById(R.id.rv_content);
        waitFor(() -> row(related, "素描·石膏几何体（进阶篇）") != null);
        assertTrue(texts(detail).contains("杭州·中国美术学院"));
        assertTrue(texts(detail).contains("素描·石膏几何体（入门篇）（1）"));
        // Tapping a related course reloads the same detail screen in place, so the header text and
        // the institution change without a new activity.
        tapRow(related, "素描·石膏几何体（进阶篇）");

        waitFor(() -> texts(detail).contains("素描·石膏几何体（进阶篇）（1）"));
        assertTrue(texts(detail).contains("广州·广州美术学院"));
        // After the switch, the related list must show the other course and no longer list the one
        // now displayed.
        waitFor(() -> row(related, "素描·石膏几何体（入门篇）") != null && row(related, "素描·石膏几何体（进阶篇）") == null);
    }

    @Test
    public void videoPageListsEachCategoryPageByPageAndOpensACourse() {
        MainChActivity home = home();
        click(tab(home, R.id.ll_tab1, 0).findViewById(R.id.tv_more_video));
        // The "more" link moves the home pager to index 2; tab() below confirms that the tab shows
        // that page too.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        View page = tab(home, R.id.ll_tab3, 2);
        ViewPager pager = page.findViewById(R.id.view_pager);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 items and scrolling to the end loads 2 more. The second scroll
        // adds none, so 12 is the whole category.
        waitFor(() -> adapter.getData().size() == 10);
        scrollToEnd(list);
        waitFor(() -> adapter.getData().size() == 12);
        scrollToEnd(list);
        assertEquals(12, adapter.getData().size());

        pager.setCurrentItem(1);
        // ViewPager keeps the page next to the current one created, so child 1 already holds the
        // second category's list.
        RecyclerView colour = pager.getChildAt(1).findViewById(R.id.rv_content);
        tapRow(colour, "色彩·色彩基础与调色（入门篇）");
        assertEquals("2001", started(home, CourseVideoDetailActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void videoPageRetriesAFailedLoadMore() {
        View page = tab(home(), R.id.ll_tab3, 2);
        RecyclerView list = ((ViewPager) page.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // The view returned by failLoadMore is clicked to retry, and the list must then grow from
        // 10 to 12 items.
        click(failLoadMore(list));
        waitFor(() -> adapter.getData().size() == 12);
    }

    @Test
    public void videoPageListsItsCategoryAgainWhenRecreated() {
        // A bare AppCompatActivity hosts the fragment alone; commitNow adds it synchronously, so
        // the fragment is in place before the first check reads it.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CourseVideoFragment.newInstance()).commitNow();
        firstVideoPageLoads(controller.get());
        // recreate destroys and rebuilds the host, and the restored fragment must load its first
        // category again.
        controller.recreate();
        firstVideoPageLoads(controller.get());
    }

    private static void firstVideoPageLoads(AppCompatActivity host) {
        // Reads the host's first fragment again each time, because recreation replaces both the
        // activity and its fragment.
        ViewPager pager = host.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) ((RecyclerView) pager.getChildAt(0)
                .findViewById(R.id.rv_content)).getAdapter()).getData().size() == 10);
    }

    @Test
    public void lecturesOfEachLevelOpenTheirPage() {
        MainChActivity home = home();
        click(tab(home, R.id.ll_tab1, 0).findViewById(R.id.ll_article));
        ArticleWorkActivity lectures = open(ArticleWorkActivity.class, started(home, ArticleWorkActivity.class));
        ViewPager pager = lectures.findViewById(R.id.view_pager);
        // The lecture screen has four level pages.
        assertEquals(4, pager.getAdapter().getCount());
        RecyclerView first = pager.getChildAt(0).findViewById(R.id.rv_content);
        tapRow(first, "素描入门：如何正确削铅笔与握笔");
        // The first level's list must not contain the banner's lecture, which shows the levels are
        // filtered.
        assertFalse(texts(first).contains("设计素描与传统素描"));
        assertEquals("https://www.meiyuanbang.com/lecture/107.html", started(lectures, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void questionsRefreshLoadMoreAndOpenTheAnswer() {
        MainChActivity home = home();
        click(tab(home, R.id.ll_tab1, 0).findViewById(R.id.ll_qa));
        QuestionAnswerActivity qa = open(QuestionAnswerActivity.class, started(home, QuestionAnswerActivity.class));
        RecyclerView list = qa.findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        click(failLoadMore(list));
        // Retrying the failed load-more adds four questions to the first ten.
        waitFor(() -> adapter.getData().size() == 14);
        // back at the top, so that the load-more row is off screen when the refresh lands
        list.scrollToPosition(0);
        // onRefresh is called directly, and the list must drop back to the first page of 10 items.
        qa.onRefresh();
        waitFor(() -> adapter.getData().size() == 10);

        tapRow(list, "素描排线总是很乱怎么办？");
        Intent answer = started(qa, Web2Activity.class);
        WebView web = open(Web2Activity.class, answer).findViewById(R.id.web_view);
        // The answer screen loads App.url applied to the question's page address, not the bare
        // address.
        assertEquals(App.url("https://www.meiyuanbang.com/qa/3014.html"), shadowOf(web).getLastLoadedUrl());

        // a question without images is listed too
        ((QuesionAnswerAdapter) adapter).getData().set(0, new Gson().fromJson("{\"title\":\"没有图的问题\",\"imgs\":[]}", QaModel.DataBean.class));
        adapter.notifyItemChanged(0);
        waitFor(() -> texts(list).contains("没有图的问题"));
    }
}
