/*
 * Walks from OpenActivity's forty lottery classes into LotteryHistoryActivity and then
 * LotteryDetailActivity, building each screen from the intent the previous one started. Both the
 * history's head layout and its rows start the detail screen with a serialized ListBean under
 * modeldata. The issue number in that extra shows which draw was chosen. A second test opens a
 * history directly with caipiaoid 31.
 */
package com.garlario.thlottery.lottery;

import static com.garlario.thlottery.lottery.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.LotteryDetailActivity;
import com.garlario.thlottery.activity.LotteryHistoryActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.model.LotteryClazzModel;
import com.garlario.thlottery.model.LotteryHistoryModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 开奖大厅: the lottery classes, a lottery's draw history, one draw with its prizes.
 */
public class OpenLotteryTest extends AppTestCase {

    @Test
    public void classesLeadToHistoryAndToOneDrawWithItsPrizes() {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        RecyclerView classes = open.findViewById(R.id.rv_content);
        // The caipiaoid values go into a set, so a class listed twice would leave fewer than 40
        // ids.
        waitFor(() -> rows(classes).size() == 40);
        Set<String> ids = new HashSet<>();
        for (Object row : rows(classes)) {
            ids.add(((LotteryClazzModel.ResultBean) row).getCaipiaoid());
        }
        assertEquals("each lottery once", 40, ids.size());
        // Index 2 depends on the two texts that come before the first class's name on the screen.
        assertEquals("双色球", texts(open).get(2));

        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toHistory = shadowOf(open).getNextStartedActivity();
        assertEquals(LotteryHistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        LotteryHistoryActivity history = Robolectric.buildActivity(LotteryHistoryActivity.class, toHistory).setup().get();
        RecyclerView draws = history.findViewById(R.id.rv_content);
        waitFor(() -> rows(draws).size() == 19);
        List<String> shown = texts(history);
        // the ssq draws, not those of the id 13 written in the address
        assertTrue(shown.contains("双色球") && shown.contains("第2024059期") && shown.contains("第2024058期"));
        // Passing shown.toString() as the message prints every text when no sales line matches.
        // \d+ requires an amount made only of digits, such as 销售额：123元.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("销售额：\\d+元")));
        assertTrue(shown.stream().anyMatch(t -> t.matches("一等奖：\\d+元")));

        // The head layout must open the newest draw, 2024059.
        history.findViewById(R.id.rl_head_layout).performClick();
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        LotteryHistoryModel.ResultBean.ListBean first =
                (LotteryHistoryModel.ResultBean.ListBean) toDetail.getSerializableExtra("modeldata");
        assertEquals("2024059", first.getIssueno());
        LotteryDetailActivity detail = Robolectric.buildActivity(LotteryDetailActivity.class, toDetail).setup().get();
        shown = texts(detail);
        assertTrue(shown.contains("第2024059期") && shown.contains("一等奖") && shown.contains("六等奖"));
        // The detail list holds one row per prize entry of the draw that was passed in.
        assertEquals(first.getPrize().size(), rows(detail.findViewById(R.id.rv_content)).size());

        // The row at adapter position 1 must open the draw before it, 2024058.
        draws.findViewHolderForAdapterPosition(1).itemView.performClick();
        LotteryHistoryModel.ResultBean.ListBean row = (LotteryHistoryModel.ResultBean.ListBean)
                shadowOf(history).getNextStartedActivity().getSerializableExtra("modeldata");
        assertEquals("2024058", row.getIssueno());
    }

    @Test
    public void unpublishedSalesOfAFastLotteryReadAsSo() {
        Intent intent = new Intent().putExtra("caipiaoid", "31").putExtra("title", "快彩");
        LotteryHistoryActivity history = Robolectric.buildActivity(LotteryHistoryActivity.class, intent).setup().get();
        waitFor(() -> rows(history.findViewById(R.id.rv_content)).size() == 19);
        // Lottery 31 must show 未公布 in place of a sales amount.
        assertTrue(texts(history).contains("销售额：未公布"));
    }
}
