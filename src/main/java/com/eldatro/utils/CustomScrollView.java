/*
 * Each scroll change is first passed on to ScrollView, then checked against the top and the
 * bottom. When a boundary is reached, the listener set with setOnScrollBoundaryListener is told;
 * with no listener set, nothing is reported.
 */
package com.eldatro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it is scrolled to the top or to the bottom.
 */
public class CustomScrollView extends ScrollView {

	public interface OnScrollBoundaryListener {
		void onScrollTop();

		void onScrollBottom();
	}

	private OnScrollBoundaryListener listener;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollBoundaryListener(OnScrollBoundaryListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener == null) {
			return;
		}
		if (t == 0) {
			listener.onScrollTop();
		} else if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
			listener.onScrollBottom();
		}
	}
}
