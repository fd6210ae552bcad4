/*
 * Keeps the scroller's dots in step with the pager by refocusing the dot of each newly selected
 * page.
 */
package com.eldatro.utils;

import android.support.v4.view.ViewPager;

class ImgScrollerPageListener extends ViewPager.SimpleOnPageChangeListener {

	final MyImgScroller scroller;

	ImgScrollerPageListener(MyImgScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public void onPageSelected(int position) {
		scroller.showDot(position);
	}
}
