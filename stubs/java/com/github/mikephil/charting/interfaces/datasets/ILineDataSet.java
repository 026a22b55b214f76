// Stand-in for MPAndroidChart's ILineDataSet: what LineChart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Recomputes the x and y bounds from the current entries. */
    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    int getCircleColor();

    boolean isDrawCirclesEnabled();

    boolean isDrawValuesEnabled();
}
