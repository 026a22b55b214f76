package com.garlario.thlottery.lone;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.Home2Adapter;
import com.garlario.thlottery.fragment.OpenFragment;
import com.garlario.thlottery.model.NewsTypeModel;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertSame;

/**
 * The classes that hold no more than a binding or a row: OpenFragment and Home2Adapter.
 */
public class BareTest extends HostTestCase {

    @Test
    public void openFragmentBindsItsList() throws Exception {
        OpenFragment open = host(new OpenFragment());
        Field list = OpenFragment.class.getDeclaredField("rvContent");
        list.setAccessible(true);
        assertSame(open.getView().findViewById(R.id.rv_content), list.get(open));
    }

    @Test
    public void home2AdapterShowsARowPerModel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new Home2Adapter(activity, Arrays.asList(new NewsTypeModel(), new NewsTypeModel())));
        waitFor(() -> list.getChildCount() == 2);
    }
}
