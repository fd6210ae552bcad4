/*
 * Click handler that finishes the held OrderDetailsActivity, acting as its back button.
 */
package com.eldatro.personal;

import android.view.View;

class OrderDetailsBackListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsBackListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v ) {
		activity.finish();
	}
}
