/*
 * Works on the tab views inside the TabLayout's strip and resizes each one through its layout
 * params.
 */
package com.garlario.thlottery.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Narrows the indicator of a TabLayout: each tab gets left and right margins, and the indicator
 * spans only what is left of its tab.
 */
public class TabLayoutUtil {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The tab views sit in the strip, the TabLayout's only child.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // Dip values become pixels for this screen and are cut to ints; for example, 10 dip at
        // density 1.5 gives 15 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        // Tabs added after this call keep their old layout.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Padding is cleared so only the weight and the margins size the tab.
            tab.setPadding(0, 0, 0, 0);
            // A width of 0 with a weight of 1 gives every tab an equal share of the strip before
            // the margins come off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
