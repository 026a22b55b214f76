/*
 * Shows a static about screen from its layout and closes itself when the return icon is tapped.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.widget.IconTextView;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        // Finishing removes this screen and returns to whichever screen started it.
        finish();
    }
}
