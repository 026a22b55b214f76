// Stand-in for ninegrid's NineGridView: up to 9 images in a 3-column grid of square cells; one image gets a wider cell.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader sImageLoader;

    private final int gap;
    private NineGridViewAdapter adapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> infos = adapter.getImageInfo();
        // Images past the ninth are dropped with no mark here, while the library's grid shows on
        // the last cell how many more there are.
        int count = Math.min(infos.size(), MAX_COUNT);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
        }
        for (int i = 0; i < count; i++) {
            ImageView image = (ImageView) getChildAt(i);
            final int index = i;
            image.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index,
                    this.adapter.getImageInfo()));
            if (sImageLoader != null) {
                sImageLoader.onDisplayImage(getContext(), image, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int count = getChildCount();
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * gap) / COLUMNS);
        // A single image takes two cells plus the gap, square; the library sizes it by a
        // configurable single-image size and ratio instead.
        if (count == 1) {
            cell = 2 * cell + gap;
        }
        // Four images fill two rows of three (3 + 1) here, while the library's grid mode lays four
        // out as 2 × 2.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
