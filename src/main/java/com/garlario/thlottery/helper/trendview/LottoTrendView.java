/*
 * Makes the chart's size its own, forwards painting to the chart, and turns the end of a touch
 * into a tap on the chart. setChart must be called before the first measure or draw, since both
 * call into mChart.
 */
package com.garlario.thlottery.helper.trendview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view that shows a DDTrendChart: it takes the chart's size, lets the chart draw itself and
 * hands it the taps. A drag is taken by the scroll views around it, so an UP that arrives here is
 * a tap.
 */
public class LottoTrendView extends View {

    private DDTrendChart mChart;

    public LottoTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChart(DDTrendChart chart) {
        mChart = chart;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always takes the chart's full size. The
        // surrounding scroll views can then move over all of it.
        setMeasuredDimension(mChart.getWidth(), mChart.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mChart.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the UP event is forwarded, so a tap counts once the finger lifts, at the lift
        // position.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mChart.onTap(event.getX(), event.getY());
        }
        // DOWN must be consumed here too; otherwise the view would not receive the rest of the
        // gesture, including the UP.
        return true;
    }
}
