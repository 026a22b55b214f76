/*
 * Pages through views built by the caller. Each view is added to the container when its page is
 * made and removed when the page is destroyed, and the view itself serves as the page key.
 */
package com.garlario.thlottery.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages over views made beforehand, one view a page.
 */
public class ViewPagerImageFgAdapter extends PagerAdapter {
    private ArrayList<View> mViews;

    public ViewPagerImageFgAdapter(ArrayList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added as
        // the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
