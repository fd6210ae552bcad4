/*
 * Click handler that finishes the held OrderListActivity, acting as its back button.
 */
package com.eldatro.personal;

import android.view.View;

class OrderListBackListener implements View.OnClickListener {
	final OrderListActivity activity;
	
	OrderListBackListener(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
