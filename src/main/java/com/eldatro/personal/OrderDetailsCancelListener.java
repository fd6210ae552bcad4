/*
 * Dialog button handler for OrderDetailsActivity whose onClick does nothing, so choosing that
 * button takes no action on the order.
 */
package com.eldatro.personal;

import android.content.DialogInterface;

class OrderDetailsCancelListener implements DialogInterface.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsCancelListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}

}
