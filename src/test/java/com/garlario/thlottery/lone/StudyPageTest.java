/*
 * Hosts HomeStudyFragment alone and walks its tabs and tools. The books and sentences lists share
 * the page, and only one is visible at a time. The translate and pinyin tools open dialogs whose
 * results are awaited, and the search row starts SearchActivity. The second test scrolls the
 * sentences until the end marker shows and checks that paging added no duplicates.
 */
package com.garlario.thlottery.lone;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.SearchActivity;
import com.garlario.thlottery.fragment.HomeStudyFragment;
import com.garlario.thlottery.model.study.EnglishModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * HomeStudyFragment, the study page that no home creates: books and English sentences, its tools.
 */
public class StudyPageTest extends HostTestCase {

    @Test
    public void listsBooksAndSentencesSwitchesThemAndOpensItsTools() {
        HomeStudyFragment study = host(HomeStudyFragment.newInstance());
        View page = study.getView();
        RecyclerView books = page.findViewById(R.id.rv_content1);
        RecyclerView sentences = page.findViewById(R.id.rv_content2);
        BaseQuickAdapter<?, ?> bookAdapter = (BaseQuickAdapter<?, ?>) books.getAdapter();
        BaseQuickAdapter<?, ?> sentenceAdapter = (BaseQuickAdapter<?, ?>) sentences.getAdapter();
        // The two lists load separately, so both are awaited before any count is checked.
        waitFor(() -> bookAdapter.getData().size() > 0 && sentenceAdapter.getData().size() > 0);
        assertEquals(15, bookAdapter.getData().size());
        // Books show first, and the sentences list stays GONE until its tab is tapped.
        assertEquals(View.GONE, sentences.getVisibility());
        click(page.findViewById(R.id.ll_tab3));
        assertEquals(View.VISIBLE, sentences.getVisibility());
        assertEquals(View.GONE, books.getVisibility());
        // the next page of sentences
        scrollToEnd(sentences);
        // The second page brings the sentences to twenty.
        waitFor(() -> sentenceAdapter.getData().size() == 20);
        click(page.findViewById(R.id.ll_tab2));
        assertEquals(View.VISIBLE, books.getVisibility());

        click(page.findViewById(R.id.ll_tab_translate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("谢谢");
        click(dialog.findViewById(R.id.tv_submit));
        TextView result = dialog.findViewById(R.id.tv_content);
        // The result is filled in after the submit tap, hence the wait.
        waitFor(() -> result.getText().toString().equals("thank you"));

        click(page.findViewById(R.id.ll_tab1));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("守株待兔");
        click(input.findViewById(R.id.tv_confirm));
        // Confirming opens another dialog, so the test waits for the latest dialog to change
        // before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != input);
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The pinyin with tone marks must be among the new dialog's texts. The whole list serves
        // as the failure message.
        assertTrue(shown.toString(), shown.contains("shǒu zhū dài tù"));

        click(page.findViewById(R.id.rl_to_search));
        started(study.getActivity(), SearchActivity.class);
    }

    @Test
    public void sentencesPageThroughTheListOnceAndEnd() {
        View page = host(HomeStudyFragment.newInstance()).getView();
        RecyclerView sentences = page.findViewById(R.id.rv_content2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) sentences.getAdapter();
        click(page.findViewById(R.id.ll_tab3));
        // Each pass scrolls to the end, which asks for the next page, until the text 没有更多了
        // appears.
        waitFor(() -> {
            scrollToEnd(sentences);
            return texts(sentences).contains("没有更多了");
        });
        Set<String> distinct = new HashSet<>();
        for (Object sentence : adapter.getData()) {
            distinct.add(((EnglishModel.ShowapiResBodyBean.DataBean) sentence).getEnglish());
        }
        // 24 items, each with different English text, so no page was added twice.
        assertEquals(24, adapter.getData().size());
        assertEquals(24, distinct.size());
    }
}
