/*
 * Runs a looping banner. start stores the activity and the dot settings, then calls setImageViews,
 * which rebuilds the dots, installs a fresh adapter reading the views field and schedules run. run
 * advances one page every scrollMillis, wrapping to the first, and reposts itself. Any page
 * selection, by run or by swiping, refocuses the matching dot through ImgScrollerPageListener.
 */
package com.eldatro.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager that moves on to the next page every scrollMillis, going round, with one dot per
 * page under it (the current page's dot focused).
 */
public class MyImgScroller extends ViewPager implements Runnable {

	List<View> views;
	private final List<View> dots = new ArrayList<View>();
	private Activity activity;
	private int scrollMillis;
	private LinearLayout dotLayout;
	private int dotLayoutRes;
	private int dotViewId;
	private int focusedRes;
	private int normalRes;

	public MyImgScroller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must be called before setImageViews, which needs the activity, dotLayout and dot resources
	 * set here.
	 */
	public void start(Activity activity, List<View> views, int scrollMillis, LinearLayout dotLayout, int dotLayoutRes, int dotViewId, int focusedRes, int normalRes) {
		this.activity = activity;
		this.scrollMillis = scrollMillis;
		this.dotLayout = dotLayout;
		this.dotLayoutRes = dotLayoutRes;
		this.dotViewId = dotViewId;
		this.focusedRes = focusedRes;
		this.normalRes = normalRes;
		addOnPageChangeListener(new ImgScrollerPageListener(this));
		setImageViews(views);
	}

	/**
	 * Replaces the pages (and their dots) and starts again from the first.
	 */
	public void setImageViews(List<View> views) {
		this.views = views;
		dotLayout.removeAllViews();
		dots.clear();
		for (int i = 0; i < views.size(); i++) {
			View item = activity.getLayoutInflater().inflate(dotLayoutRes, dotLayout, false);
			dotLayout.addView(item);
			dots.add(item.findViewById(dotViewId));
		}
		setAdapter(new ImgScrollerAdapter(this));
		showDot(0);
		// Any pending run is dropped first so there is only ever one timer chain, and replacing
		// the pages does not speed up the paging.
		removeCallbacks(this);
		postDelayed(this, scrollMillis);
	}

	@Override
	public void run() {
		if (views.size() > 1) {
			// With 3 pages, item 2 moves to (2+1) % 3 = 0. With one page or none it never moves,
			// but the chain keeps running.
			setCurrentItem((getCurrentItem() + 1) % views.size());
		}
		postDelayed(this, scrollMillis);
	}

	void showDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setBackgroundResource(i == position ? focusedRes : normalRes);
		}
	}
}
