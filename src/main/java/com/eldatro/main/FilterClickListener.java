/*
 * Switches the find list to the type in the clicked view's Integer tag and reloads from page zero.
 */
package com.eldatro.main;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
	
	final FindActivity activity;
	
	FilterClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.typeId = (Integer)view.getTag();
		activity.buildTypeCells();
		// State is reset before loading so old items and flags don't carry over.
		activity.pageIndex = 0;
		activity.loading = false;
		activity.loadFinished = false;
		activity.findList.clear();
		activity.findAdapter.notifyDataSetChanged();
		activity.loadFindPage();
	}
}
