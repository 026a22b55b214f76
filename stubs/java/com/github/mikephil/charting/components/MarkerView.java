// Stand-in for MPAndroidChart's MarkerView: a layout drawn by the chart above the highlighted point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout implements IMarker {

    /** A marker whose subclass adds its own child views. */
    public MarkerView(Context context) {
        super(context);
    }

    /** A marker showing the given layout. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Subclasses override this to show the entry (e.g. set a TextView's text). */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Sizes the view to its content and draws it centred above the point, kept inside the canvas. */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float left = Math.max(0f, Math.min(posX - getWidth() / 2f, canvas.getWidth() - getWidth()));
        float top = posY - getHeight() < 0f ? posY : posY - getHeight();
        int saved = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
