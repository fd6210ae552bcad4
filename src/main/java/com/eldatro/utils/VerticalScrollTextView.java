package com.eldatro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one line at a time; while started it scrolls up to the next line of the list every
 * 1.5 s, going round. The list is read as it is at each step, so lines added later show too.
 */
public class VerticalScrollTextView extends TextView implements Runnable {

	private static final long INTERVAL = 1500;
	private List<String> textList;
	private int index;

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextList(List<String> textList) {
		this.textList = textList;
		this.index = 0;
	}

	/**
	 * Shows this one line.
	 */
	public void setCurrentText(String text) {
		setText(text);
	}

	public void start() {
		// Removing first keeps a single pending step when start is called twice.
		removeCallbacks(this);
		postDelayed(this, INTERVAL);
	}

	public void stop() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		if (textList != null && textList.size() > 0) {
			// With 3 lines the index goes 0, 1, 2, 0; a shrunk list still lands in range.
			index = (index + 1) % textList.size();
			setText(textList.get(index));
			// Slides in from one view height below over 300 ms.
			TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
			animation.setDuration(300);
			startAnimation(animation);
		}
		// Keeps posting even with no lines, until stop.
		postDelayed(this, INTERVAL);
	}
}
