/*
 * Dialog listener for OrderDetailsActivity that calls confirmReceive only for the positive button.
 * Negative and neutral presses are ignored.
 */
package com.eldatro.personal;

import android.content.DialogInterface;

class OrderDetailsReceiveListener implements DialogInterface.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsReceiveListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (button == DialogInterface.BUTTON_POSITIVE) {
			activity.confirmReceive();
		}
		
	}

}
