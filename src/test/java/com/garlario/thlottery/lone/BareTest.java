/*
 * Checks three classes with no page around them. A fragment is added to a plain activity, and its
 * bound field is compared by reflection. Each adapter is set on a RecyclerView that fills a fresh
 * activity, and the test waits for its rows, then reads or taps them.
 */
package com.garlario.thlottery.lone;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.BookDetailActivity;
import com.garlario.thlottery.adapter.Book2Adapter;
import com.garlario.thlottery.adapter.Home2Adapter;
import com.garlario.thlottery.fragment.OpenFragment;
import com.garlario.thlottery.model.NewsTypeModel;
import com.garlario.thlottery.model.study.BooksBean;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The classes that no page creates and that hold no more than a binding or rows: OpenFragment,
 * Home2Adapter and Book2Adapter.
 */
public class BareTest extends HostTestCase {

    @Test
    public void openFragmentBindsItsList() throws Exception {
        OpenFragment open = host(new OpenFragment());
        // The field is private, so it is read by reflection. setAccessible must come first, or get
        // throws IllegalAccessException.
        Field list = OpenFragment.class.getDeclaredField("rvContent");
        list.setAccessible(true);
        // assertSame, not assertEquals: the field must hold the very view from the layout, not
        // just an equal one.
        assertSame(open.getView().findViewById(R.id.rv_content), list.get(open));
    }

    @Test
    public void home2AdapterShowsARowPerModel() {
        RecyclerView list = list();
        // Two empty models are enough, since the check is only that each list entry yields one
        // row.
        list.setAdapter(new Home2Adapter(list.getContext(), Arrays.asList(new NewsTypeModel(), new NewsTypeModel())));
        waitFor(() -> list.getChildCount() == 2);
    }

    @Test
    public void book2AdapterShowsABookAndOpensItsDetail() {
        // Gson builds the book from JSON, so the bean needs no setters. The title and summary are
        // the texts the row must show.
        BooksBean book = new Gson().fromJson("{\"title\":\"红楼梦\",\"summary\":\"清代长篇小说\","
                + "\"image\":\"https://img.douban.com/book/1.jpg\"}", BooksBean.class);
        RecyclerView list = list();
        list.setAdapter(new Book2Adapter(Collections.singletonList(book)));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("红楼梦", "清代长篇小说"), texts(list.getChildAt(0)));
        click(list.getChildAt(0));
        // The adapter gets no context, so the detail is started from the row's context, which is
        // the plain activity from list(). The book comes back through the serializable extra named
        // data.
        BooksBean passed = (BooksBean) started((AppCompatActivity) list.getContext(), BookDetailActivity.class)
                .getSerializableExtra("data");
        assertEquals("红楼梦", passed.getTitle());
    }

    /** A list that fills a plain activity. */
    private static RecyclerView list() {
        // setup() takes the activity through create, start and resume, so the list is laid out
        // once it is the content view. Without a layout manager, RecyclerView lays out no
        // children.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        return list;
    }
}
