/*
 * Likes the find whose Integer id is stored as the clicked view's tag, via FindActivity.likeFind.
 */
package com.eldatro.main;

import android.view.View;

class FindLikeClickListener implements View.OnClickListener {
	
	final FindActivity activity;
	
	FindLikeClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int findId = (Integer) view.getTag();
		activity.likeFind(findId);
	}
}
