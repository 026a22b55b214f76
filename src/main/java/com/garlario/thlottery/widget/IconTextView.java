/*
 * Adds nothing beyond the two constructors, so the icon text and its look come from layout
 * attributes or from callers.
 */
package com.garlario.thlottery.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view of the tab and menu icons; the icons are short texts.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
