// Stand-in for MPAndroidChart's AxisBase: the settings shared by the x and y axes of a chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    /** Used when no formatter was set: whole numbers without decimals, others as they are. */
    private static final IAxisValueFormatter DEFAULT_FORMATTER = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        }
    };

    private IAxisValueFormatter mValueFormatter;
    private boolean mEnabled = true;
    private boolean mDrawGridLines = true;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;
    private int mLabelCount = 6;
    private float mGranularity = 0f;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter;
    }

    /** A disabled axis draws no line, labels or grid lines. */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** Sets the label text size in dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Sets about how many labels the axis shows; the chart rounds the spacing to 1, 2 or 5 x 10^n. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Sets the smallest spacing between two labels (e.g. 1 for index values). */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }
}
