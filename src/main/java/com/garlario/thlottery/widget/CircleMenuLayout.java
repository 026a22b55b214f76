/*
 * The children written in the layout are counted once after inflation as centre views; items added
 * later follow them, and layout tells the two apart only by index. Measuring caps every child at a
 * third of the smaller side, and layout centres each child on its point.
 */
package com.garlario.thlottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlario.thlottery.R;

/**
 * A round menu. The items given to setMenuItemIconsAndTexts (an icon above a text each) stand
 * evenly on a circle, the first at the top and the others clockwise; the children written in the
 * layout sit in the middle. Taps go to the OnMenuItemClickListener.
 */
public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    private OnMenuItemClickListener mListener;
    private int mCenterCount;

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The count is fixed here, so centre views must all come from the layout; views added in
        // code afterwards always count as ring items.
        mCenterCount = getChildCount();
        for (int i = 0; i < mCenterCount; i++) {
            // The listeners read mListener when tapped, not when they are set, so the listener may
            // be given after the items.
            getChildAt(i).setOnClickListener(v -> mListener.itemCenterClick(v));
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    /** Adds one item per text, with the icon of the same index; pos is that index. */
    public void setMenuItemIconsAndTexts(int[] iconRes, String[] texts) {
        // iconRes needs at least as many entries as texts; calling this again appends more items
        // rather than replacing them.
        for (int i = 0; i < texts.length; i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_circle_menu, this, false);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(iconRes[i]);
            ((TextView) item.findViewById(R.id.tv_title)).setText(texts[i]);
            final int pos = i;
            item.setOnClickListener(v -> mListener.itemClick(v, pos));
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(Math.min(width, height) / 3, MeasureSpec.AT_MOST);
        measureChildren(childSpec, childSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        // Example: a 600 by 900 view gives the centre (300, 450) and a radius of 210.
        float radius = Math.min(cx, cy) * 0.7f;
        int items = getChildCount() - mCenterCount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An offset of -90 puts item 0 at the top, and because screen y grows downward, rising
            // angles go clockwise: four items land top, right, bottom and left. The angle is
            // ignored for centre views, and those are the only children present when items is 0.
            double angle = Math.toRadians(-90 + 360.0 * (i - mCenterCount) / items);
            int x = i < mCenterCount ? cx : cx + (int) (radius * Math.cos(angle));
            int y = i < mCenterCount ? cy : cy + (int) (radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }
}
