/*
 * Gives every activity view binding after setContentView, a status bar colour setter, and one
 * reusable waiting dialog.
 */
package com.garlario.thlottery.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every activity: binds the ButterKnife views with the layout, colours the status bar
 * and shows a waiting dialog.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog mWaitingDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the layout is set means subclasses can use their bound fields as
        // soon as setContentView returns.
        ButterKnife.bind(this);
    }

    public void setStateBarColor(int colorRes) {
        // Below Lollipop the call does nothing, since the window has no status bar colour setter
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void showWaitingDialog(String msg) {
        // The dialog is made once and reused; later calls only change its message.
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
        }
        mWaitingDialog.setMessage(msg);
        mWaitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }
}
