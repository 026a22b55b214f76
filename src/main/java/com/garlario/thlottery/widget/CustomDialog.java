/*
 * Passes the theme to Dialog and sets the content view at once, so the dialog is ready to show
 * once constructed.
 */
package com.garlario.thlottery.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given view in the given theme.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
