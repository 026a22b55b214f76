/*
 * Tests the scores tab of Main9Activity and the football and basketball match screens that its
 * rows open. scores() uses Main9Test's helpers to reach the tab and waits until both lists hold
 * data. ids() reads match ids from the adapter data, and open() taps a first row and builds the
 * started screen from its intent. text(), table() and row() then read fixed fields and formatted
 * table rows of that screen. The expected values are the stub server's data.
 */
package com.garlario.thlottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.fragment.ScoreFragment;
import com.garlario.thlottery.model.score.QryMatchsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The scores tab of Main9Activity and the two match screens it opens.
 */
public class ScoreTest extends AppTestCase {

    /** The scores page as the home shows it, with both lists loaded. */
    private View scores() {
        Main9Activity main = Main9Test.home();
        Main9Test.tap(main.findViewById(R.id.ll_tab2));
        View page = Main9Test.page(main, ScoreFragment.class);
        // Requires both lists to be non-empty, so the football list and the basketball list have
        // each loaded before any test inspects them.
        waitFor(() -> !ids(page, R.id.rv_content1).isEmpty() && !ids(page, R.id.rv_content2).isEmpty());
        return page;
    }

    private static List<String> ids(View page, int list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data rather than the child views, so rows not laid out on screen are
        // counted too; every item must be a QryMatchsBean.DataBean, or the cast below fails.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(list)).getAdapter();
        for (Object o : adapter.getData()) {
            out.add(((QryMatchsBean.DataBean) o).getMatch_id());
        }
        return out;
    }

    /** Taps the first row of a list and starts the screen that it opens, checking its class. */
    private static Activity open(View page, int list, Class<? extends Activity> expected) {
        RecyclerView rv = page.findViewById(list);
        // A row must be laid out before it can be clicked, hence the wait on child views rather
        // than on the data.
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        // The started intent is read from the activity hosting the page, so page.getContext() must
        // be that Activity.
        Intent next = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TableData<?> table(Activity a, int id) {
        // getTableData is null until the screen has filled the table, which is why callers wait
        // for it to be non-null.
        return ((SmartTable<?>) a.findViewById(id)).getTableData();
    }

    /** The cells of one row of a table. */
    private static String row(Activity a, int table, int row) {
        // Each column formats its value from the row-th data object, and the cells are joined with
        // single spaces. For example, date, home team, guest team, the two scores and the result
        // give "24-05-11 皇家社会 赫罗纳 2 2 平".
        TableData<?> data = table(a, table);
        List<String> out = new ArrayList<>();
        for (Column<?> c : data.getColumns()) {
            out.add(c.format(data.getT().get(row)));
        }
        return String.join(" ", out);
    }

    @Test
    public void footballMatchOpensItsHeadAndAnalysis() {
        View page = scores();
        List<String> football = ids(page, R.id.rv_content1);
        // 100095 and 100099 have no guest logo and are left out.
        assertFalse(football.contains("100095") || football.contains("100099"));
        // With the two matches that lack a guest logo left out, seven football matches remain.
        assertEquals(7, football.size());

        Activity detail = open(page, R.id.rv_content1, ScoreDetailActivity.class);
        // The header score and the record tables fill in separately, so the test waits for both
        // before reading either.
        waitFor(() -> table(detail, R.id.table_home_record) != null && text(detail, R.id.tv_score).length() > 0);
        assertEquals("西甲", text(detail, R.id.tv_league_name));
        assertEquals("1 : 0", text(detail, R.id.tv_score));
        assertEquals("3 : 4", text(detail, R.id.tv_score_small));
        assertEquals("[西甲3]", text(detail, R.id.tv_home_rank));
        assertTrue(texts(detail).contains("两队近2次交锋，赫罗纳1胜1平0负"));
        assertEquals("赫罗纳", table(detail, R.id.table_home_record).getTableName());
        assertEquals("24-05-11 皇家社会 赫罗纳 2 2 平", row(detail, R.id.table_home_record, 0));
        assertEquals("24-05-11 毕尔巴鄂竞技 马德里竞技 2 3 胜", row(detail, R.id.table_guest_record, 0));
    }

    @Test
    public void basketballMatchOpensItsHeadHistoryAndHandicaps() {
        View page = scores();
        // The second tab switches to basketball, and the football list is hidden, not just
        // scrolled away.
        Main9Test.tap(page.findViewById(R.id.tv_tab2));
        assertEquals(View.GONE, page.findViewById(R.id.rv_content1).getVisibility());
        // 200045 has no guest logo and is left out.
        assertEquals("[200044, 200046, 200047, 200043]", ids(page, R.id.rv_content2).toString());

        Activity detail = open(page, R.id.rv_content2, ScoreDetailBasketballActivity.class);
        // Waits on the guest handicap table, the home record table and the score text together,
        // since they fill in separately.
        waitFor(() -> table(detail, R.id.table_guest_pan) != null && table(detail, R.id.table_home_record) != null
                && text(detail, R.id.tv_score).length() > 0);
        assertEquals("108 : 105", text(detail, R.id.tv_score));
        assertEquals("辽宁本钢", text(detail, R.id.tv_group1_name));
        assertEquals("24-05-16 新疆伊力特 辽宁本钢 114 117 胜", row(detail, R.id.table_home_record, 0));
        // The same match is listed in both records with opposite results, because each table gives
        // the result from its own team's side.
        assertEquals("24-05-16 新疆伊力特 辽宁本钢 114 117 负", row(detail, R.id.table_guest_record, 0));
        // Each team's own handicap record.
        assertEquals("全部 3 0 3 0% 3 3 50%", row(detail, R.id.table_home_pan, 0));
        // The two handicap rows differ only in their last three cells, showing each table is built
        // from its own team's record.
        assertEquals("全部 3 0 3 0% 6 0 100%", row(detail, R.id.table_guest_pan, 0));
    }

    @Test
    public void matchesWithoutPastMatchesShowTheEmptyState() {
        // The first round of each league has no earlier matches.
        for (Class<? extends Activity> cls : Arrays.asList(ScoreDetailActivity.class, ScoreDetailBasketballActivity.class)) {
            // 100001 and 200001 are the first-round football and basketball matches, which have no
            // earlier matches to list.
            String id = cls == ScoreDetailActivity.class ? "100001" : "200001";
            // Each screen is built directly from an explicit intent that carries only the match_id
            // extra, without going through the scores list.
            Activity detail = Robolectric.buildActivity(cls,
                    new Intent().setClassName("com.garlario.thlottery", cls.getName()).putExtra("match_id", id)).setup().get();
            waitFor(() -> detail.findViewById(R.id.ll_emply_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, detail.findViewById(R.id.ll_content).getVisibility());
        }
    }
}
