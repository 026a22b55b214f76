/*
 * Displays the activity_xingzuo layout and nothing more; no fields or listeners are attached.
 */
package com.garlario.thlottery.activity.god;

import android.os.Bundle;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;

public class XingzuoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingzuo);
    }
}
