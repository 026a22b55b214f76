/*
 * Drives Main15Activity under Robolectric through its sport home page, the video page it shares
 * with Main17Test, and its tab bar with the post, score and user pages. Main8Test's helpers do the
 * common work: page finds a fragment's view, rows reads an adapter's model list, and tap clicks
 * and then drains the looper. waitFor from AppTestCase polls until an asynchronous load has
 * landed. Each test builds a fresh activity, and started-activity intents are popped one at a
 * time, so the order of taps and checks matters.
 */
package com.garlario.thlottery.homes;

import static com.garlario.thlottery.homes.Main8Test.page;
import static com.garlario.thlottery.homes.Main8Test.rows;
import static com.garlario.thlottery.homes.Main8Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.Main15Activity;
import com.garlario.thlottery.activity.ScoreDetailActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.fragment.Home16Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.fragment.ScoreFragment;
import com.garlario.thlottery.fragment.SportVideoFragment;
import com.garlario.thlottery.fragment.UserFragment;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Main15Activity: the sport home (news banner, today's matches), videos, posts, scores and user pages. */
public class Main15Test extends AppTestCase {

    @Test
    public void homeShowsFourJcNewsAndTodaysMatchesWithBothLogos() {
        // setup() runs create, start and resume, so the pager's fragments and their views exist
        // before page() looks them up.
        Main15Activity home = Robolectric.buildActivity(Main15Activity.class).setup().get();
        View page = page(home, Home16Fragment.class);
        BGABanner banner = page.findViewById(R.id.banner);
        // qmcai answers 15 jc news; the banner keeps the first four
        waitFor(() -> banner.getItemCount() == 4);
        View item = banner.getItemView(0);
        assertEquals("【赛果】中超：上海海港 0:2 成都蓉城", texts(item).get(0));
        item.performClick();
        // getNextStartedActivity pops the intent, so the match-detail check below sees only the
        // intent from its own click.
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(WebHtmlActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("4aefbadaef56cd1069a23ad7", article.getStringExtra("id"));

        RecyclerView matches = page.findViewById(R.id.rv_content1);
        waitFor(() -> rows(matches).size() > 0);
        List<String> ids = new ArrayList<>();
        // The explicit type argument lets the for-each loop read match ids from the generic rows
        // result.
        for (QryMatchsBean.DataBean match : Main8Test.<QryMatchsBean.DataBean>rows(matches)) {
            ids.add(match.getMatch_id());
        }
        // today's nine football matches less 100095 and 100099, which have no guest logo
        assertEquals(7, ids.size());
        assertFalse(ids.contains("100095") || ids.contains("100099"));
        // Child 0 is the first laid-out row, which is ids.get(0) because the list has not been
        // scrolled.
        matches.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids.get(0), detail.getStringExtra("match_id"));
    }

    @Test
    public void videoPageListsTheVideosAndBackAndPauseHandleThePlayer() {
        ActivityController<Main15Activity> controller = Robolectric.buildActivity(Main15Activity.class).setup();
        // firstVideo taps ll_tab2 first, so the same helper works for SportVideoFragment here and
        // LotteryVideoFragment in Main17Test.
        Main17Test.backLeavesFullScreenAndPauseStopsTheVideo(controller,
                Main17Test.firstVideo(controller.get(), SportVideoFragment.class));
    }

    @Test
    public void tabsShowTheirPagesResult100RefreshesThePostsAndLoginTheUserPage() {
        Main15Activity home = Robolectric.buildActivity(Main15Activity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_content);
        tap(home.findViewById(R.id.ll_tab3));
        // Pager items are zero-based, so the third tab is item 2.
        assertEquals(2, pager.getCurrentItem());
        // the score page has labels tv_tab1 and tv_tab2 of its own
        View bar = (View) home.findViewById(R.id.ll_tab1).getParent();
        assertEquals(UIUtil.getColor(R.color.tab_sel_color), ((TextView) bar.findViewById(R.id.tv_tab3)).getCurrentTextColor());
        assertEquals(UIUtil.getColor(R.color.tab_nor_color), ((TextView) bar.findViewById(R.id.tv_tab1)).getCurrentTextColor());
        View posts = page(home, PostFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(posts).size() > 0);
        // The post is saved straight to Bmob, so the next assertion shows the list does not pick
        // it up by itself.
        Main8Test.savePost("开奖前的最后一注");
        assertFalse(texts(posts).contains("开奖前的最后一注"));
        // The refresh depends on the result code CODE_WRITE_POST; request code 1 plays no part in
        // what is checked.
        home.onActivityResult(1, Main15Activity.CODE_WRITE_POST, null);
        waitFor(() -> texts(posts).contains("开奖前的最后一注"));

        tap(home.findViewById(R.id.ll_tab4));
        assertEquals(3, pager.getCurrentItem());
        View scores = page(home, ScoreFragment.class).findViewById(R.id.rv_content1);
        // Seven rows are expected on the score page once its request answers.
        waitFor(() -> rows(scores).size() == 7);

        tap(home.findViewById(R.id.ll_tab5));
        assertEquals(4, pager.getCurrentItem());
        View user = page(home, UserFragment.class);
        TextView name = user.findViewById(R.id.tv_user_name);
        assertEquals("未登录", name.getText().toString());
        tap(user.findViewById(R.id.ll_login_status));
        // logIn pops the LoginRegisterActivity intent that the ll_login_status tap just started,
        // so that tap must come first.
        Main8Test.logIn(home);
        // The same TextView now shows the user, so the page updated in place rather than being
        // rebuilt.
        assertEquals("lottery", name.getText().toString());
    }
}
