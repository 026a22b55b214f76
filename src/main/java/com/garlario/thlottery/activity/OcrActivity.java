/*
 * Activity that only runs the base class's onCreate and sets no layout.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;

import com.garlario.thlottery.base.BaseActivity;

public class OcrActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
