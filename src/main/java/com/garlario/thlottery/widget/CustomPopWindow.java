/*
 * The builder collects a context, a content view and the dim flag, and create hands them to the
 * private constructor, which builds the PopupWindow once. Dimming happens only in showAsDropDown
 * and is undone by the dismiss listener, so every way of closing restores full brightness.
 */
package com.garlario.thlottery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by its builder: it wraps its content view, takes the focus and closes on a
 * tap outside; with enableBackgroundDark(true) the activity behind it is dimmed while it shows.
 */
public class CustomPopWindow {

    private final Context mContext;
    private final boolean mBackgroundDark;
    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.mContext;
        mBackgroundDark = builder.mBackgroundDark;
        // The final true makes the popup focusable, so it takes key events such as back.
        mPopupWindow = new PopupWindow(builder.mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with outside-touchable, the background lets taps outside close the popup; being
        // transparent keeps the content's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        setBackgroundAlpha(0.7f);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        if (mBackgroundDark) {
            // With dimming on, the context must be an Activity, or this cast fails.
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mView;
        private boolean mBackgroundDark;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        /**
         * Call this before create; the view goes into the window unchanged.
         */
        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mBackgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
