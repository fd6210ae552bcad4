/*
 * The page count and each page are read live from MyImgScroller.views, so the pager always sees
 * the current list.
 */
package com.eldatro.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of a MyImgScroller: its views, one per page.
 */
class ImgScrollerAdapter extends PagerAdapter {

	final MyImgScroller scroller;

	ImgScrollerAdapter(MyImgScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public int getCount() {
		return scroller.views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = scroller.views.get(position);
		// The view object itself is the page key checked by isViewFromObject. It is added when
		// shown and removed when paged out, so it never sits in the container twice.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
