/*
 * ViewPager adapter backed by the activity's pageViews list. Counting, adding and removing pages
 * all read that list, and each page's key object is the View itself.
 */
package com.eldatro.shop;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GoodsDetailsPagerAdapter extends PagerAdapter {

    final GoodsDetailsActivity activity;

    GoodsDetailsPagerAdapter(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the same View it added.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.pageViews.get(position));
        // position must lie inside pageViews, because an out-of-range index throws from the list.
        return activity.pageViews.get(position);
    }

}
