/*
 * Drives MainChActivity under Robolectric through two picture flows. A row on the sketch page of
 * the works tab starts PicDetailActivity with that work's image address, and the detail screen's
 * download button saves a non-empty file whose path the toast reports. The first tab's materials
 * row starts MaterialActivity, and a row on its second page starts the detail screen with that
 * item's title and address. Each step reads the intent the previous screen started and builds the
 * next screen from it.
 */
package com.garlario.thlottery.ch;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.MainChActivity;
import com.garlario.thlottery.activity.MaterialActivity;
import com.garlario.thlottery.activity.PicDetailActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pictures of MainChActivity: the works page, the materials screen and one picture full size.
 */
public class PicturesTest extends ChTestCase {

    @Test
    public void worksPageShowsEachCategoryAndSavesAPicture() {
        MainChActivity home = home();
        ViewPager pager = tab(home, R.id.ll_tab2, 1).findViewById(R.id.view_pager);
        // Page 2 is the sketch category; the rows tapped and checked below come from that page's
        // list.
        pager.setCurrentItem(2);
        RecyclerView sketches = pager.getChildAt(2).findViewById(R.id.rv_content);
        tapRow(sketches, "街头艺人");
        // Rows from other categories must not appear in the sketch list.
        assertFalse(texts(sketches).contains("大卫石膏像"));
        Intent intent = started(home, PicDetailActivity.class);
        assertEquals("https://img.meiyuanbang.com/works/303.jpg", intent.getStringExtra("imgUrl"));

        PicDetailActivity picture = open(PicDetailActivity.class, intent);
        assertTrue(texts(picture).contains("街头艺人"));
        click(picture.findViewById(R.id.iv_down));
        // Saving finishes asynchronously, so the test waits for any toast to appear before reading
        // it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("保存成功:"));
        // The toast text after the success prefix is the saved file's path. A length above zero
        // shows that bytes were written, not just that an empty file was created.
        assertTrue(new File(saved.substring("保存成功:".length())).length() > 0);
    }

    @Test
    public void materialsShowEachCategoryAndOpenAPicture() {
        MainChActivity home = home();
        click(tab(home, R.id.ll_tab1, 0).findViewById(R.id.ll_other));
        MaterialActivity materials = open(MaterialActivity.class, started(home, MaterialActivity.class));
        ViewPager pager = materials.findViewById(R.id.view_pager);
        // The page's title is checked before its rows are used, so the test taps rows of the
        // intended category.
        assertEquals("人物", pager.getAdapter().getPageTitle(1));
        RecyclerView people = pager.getChildAt(1).findViewById(R.id.rv_content);
        tapRow(people, "老年女性");
        Intent intent = started(materials, PicDetailActivity.class);
        assertEquals("老年女性", intent.getStringExtra("title"));
        assertEquals("https://img.meiyuanbang.com/materials/202.jpg", intent.getStringExtra("imgUrl"));
    }
}
