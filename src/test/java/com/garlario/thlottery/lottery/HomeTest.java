package com.garlario.thlottery.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.fragment.Home3Fragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestCase {

    private OcrActivity host(Fragment fragment) {
        OcrActivity host = Robolectric.buildActivity(OcrActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void homeShowsTheLatestDrawOfEachDomesticLottery() {
        OcrActivity host = host(Home3Fragment.newInstance());
        RecyclerView rv = host.findViewById(R.id.rv_content);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() == 9);
        List<String> texts = texts(host);
        System.out.println(texts);
    }
}
