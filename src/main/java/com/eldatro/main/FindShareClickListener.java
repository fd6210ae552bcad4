/*
 * Passes the Find stored in the clicked view's tag to FindActivity.shareFind; a view with no tag
 * does nothing.
 */
package com.eldatro.main;

import android.view.View;

import com.eldatro.model.Find;

class FindShareClickListener implements View.OnClickListener {

	final FindActivity activity;
	
	FindShareClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Find find = (Find)view.getTag();
		if (find != null) {

			activity.shareFind(find);
		}
	}
}
