// Stand-in for MPAndroidChart's LineChart: a view that draws its data sets as plain polylines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private static final int AXIS_LINE_COLOR = Color.GRAY;
    private static final int GRID_COLOR = Color.rgb(220, 220, 220);

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private IMarker mMarker;
    private Highlight mHighlight;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;

    // Frame of the last layout pass: content area, value ranges and label positions.
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float[] mXTicks;
    private float[] mYTicks;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
    }

    /** Redraws with the data's current bounds; call LineData.notifyDataChanged() first. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** When false, taps no longer highlight values. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        // MPAndroidChart reveals the lines from left to right over the given time; here the
        // duration is ignored.
        invalidate();
    }

    /** Highlights the entry of the data set whose x is nearest to x; an invalid index clears it. */
    public void highlightValue(float x, int dataSetIndex) {
        mHighlight = null;
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        if (set != null) {
            Entry best = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                }
            }
            if (best != null) {
                mHighlight = new Highlight(best.getX(), best.getY(), dataSetIndex);
            }
        }
        invalidate();
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !computeFrame()) {
            return super.onTouchEvent(event);
        }
        // Only a tap is handled here, while MPAndroidChart by default also drags and pinch-zooms,
        // and there a tap on the already highlighted value clears the highlight instead of keeping
        // it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tap selects the entry nearest in x over all data sets, then nearest in y.
            int bestSet = -1;
            float bestDx = Float.MAX_VALUE;
            float bestDy = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                ILineDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dx = Math.abs(pixelX(e.getX()) - event.getX());
                    float dy = Math.abs(pixelY(e.getY()) - event.getY());
                    if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                        bestDx = dx;
                        bestDy = dy;
                        bestSet = s;
                    }
                }
            }
            if (bestSet >= 0) {
                highlightValue(valueX(event.getX()), bestSet);
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeFrame()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12f * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawGridAndAxes(canvas);
        drawLabels(canvas);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
        drawHighlight(canvas);
    }

    private void drawGridAndAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(GRID_COLOR);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : mXTicks) {
                canvas.drawLine(pixelX(x), mContent.top, pixelX(x), mContent.bottom, mPaint);
            }
        }
        if ((mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled())
                || (mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled())) {
            for (float y : mYTicks) {
                canvas.drawLine(mContent.left, pixelY(y), mContent.right, pixelY(y), mPaint);
            }
        }
        mPaint.setColor(AXIS_LINE_COLOR);
        if (mXAxis.isEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawLabels(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        float gap = 4f * mDensity;
        if (mXAxis.isEnabled()) {
            setLabelPaint(mXAxis, Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? mContent.top - gap : mContent.bottom + gap - mPaint.ascent();
            for (float x : mXTicks) {
                canvas.drawText(label(mXAxis, x), pixelX(x), y, mPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            setLabelPaint(mAxisLeft, Paint.Align.RIGHT);
            for (float y : mYTicks) {
                canvas.drawText(label(mAxisLeft, y), mContent.left - gap, pixelY(y) - mPaint.ascent() / 2f, mPaint);
            }
        }
        if (mAxisRight.isEnabled()) {
            setLabelPaint(mAxisRight, Paint.Align.LEFT);
            for (float y : mYTicks) {
                canvas.drawText(label(mAxisRight, y), mContent.right + gap, pixelY(y) - mPaint.ascent() / 2f, mPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
            } else {
                path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(9f * mDensity);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = pixelX(e.getX());
            float py = pixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, 3f * mDensity, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getColor());
                // The text is the whole number or the full float text, while MPAndroidChart passes
                // each value through the data set's value formatter.
                String text = e.getY() == (long) e.getY() ? String.valueOf((long) e.getY()) : String.valueOf(e.getY());
                canvas.drawText(text, px, py - 5f * mDensity, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = null;
        for (int i = 0; set != null && i < set.getEntryCount() && entry == null; i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX()) {
                entry = e;
            }
        }
        if (entry == null) {
            return;
        }
        float px = pixelX(entry.getX());
        float py = pixelY(entry.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.rgb(255, 187, 115));
        // Only the vertical line is drawn, while MPAndroidChart's line data sets by default also
        // draw a horizontal highlight line through the value.
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        if (mMarker != null) {
            mMarker.refreshContent(entry, mHighlight);
            mMarker.draw(canvas, px, py);
        }
    }

    /**
     * Works out the content area, the value ranges (y gets 10% room above and below) and the label
     * values for the current size and data. Returns false when there is nothing to draw.
     */
    private boolean computeFrame() {
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax == mXMin) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        float room = (mData.getYMax() - mData.getYMin()) * 0.1f;
        if (room == 0f) {
            room = 1f;
        }
        mYMin = mData.getYMin() - room;
        mYMax = mData.getYMax() + room;
        mXTicks = ticks(mXMin, mXMax, mXAxis);
        // The right axis reuses these label values, so its own label count and granularity have no
        // effect here, while MPAndroidChart computes each y axis separately.
        mYTicks = ticks(mYMin, mYMax, mAxisLeft);

        float gap = 4f * mDensity;
        float left = gap;
        float right = gap;
        float top = gap;
        float bottom = gap;
        if (mAxisLeft.isEnabled()) {
            left += widestLabel(mAxisLeft) + gap;
        }
        if (mAxisRight.isEnabled()) {
            right += widestLabel(mAxisRight) + gap;
        }
        if (mXAxis.isEnabled()) {
            setLabelPaint(mXAxis, Paint.Align.CENTER);
            float labelHeight = mPaint.descent() - mPaint.ascent() + gap;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelHeight;
            } else {
                bottom += labelHeight;
            }
            // Room for half of the first and last x label.
            left = Math.max(left, mPaint.measureText(label(mXAxis, mXTicks.length > 0 ? mXTicks[0] : mXMin)) / 2f);
            right = Math.max(right, mPaint.measureText(label(mXAxis, mXTicks.length > 0 ? mXTicks[mXTicks.length - 1] : mXMax)) / 2f);
        }
        mContent.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
        return mContent.width() > 0 && mContent.height() > 0;
    }

    /** Label values: multiples of a round step (1, 2 or 5 x 10^n, at least the granularity). */
    private static float[] ticks(float min, float max, AxisBase axis) {
        double step = (max - min) / (axis.getLabelCount() - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double n = step / magnitude;
        step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] ticks = new float[Math.max(count, 0)];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = (float) (first + i * step);
        }
        return ticks;
    }

    private float widestLabel(YAxis axis) {
        setLabelPaint(axis, Paint.Align.RIGHT);
        float widest = 0f;
        for (float y : mYTicks) {
            widest = Math.max(widest, mPaint.measureText(label(axis, y)));
        }
        return widest;
    }

    private void setLabelPaint(AxisBase axis, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        mPaint.setTextAlign(align);
    }

    private static String label(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getFormattedValue(value, axis);
        return text == null ? "" : text;
    }

    private float pixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float pixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private float valueX(float px) {
        return mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
    }
}
