// Stand-in for SmartTable's BaseCellBackgroundFormat: fills a cell with the colour a subclass picks.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    /** Returns the cell's background colour; 0 means no background. */
    public abstract int getBackGroundColor(T t);

    @Override
    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        if (color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
        }
    }
}
