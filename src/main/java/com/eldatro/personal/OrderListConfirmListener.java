/*
 * Dialog listener for OrderListActivity that calls cancelOrder only when the positive button is
 * pressed and ignores other buttons.
 */
package com.eldatro.personal;

import android.content.DialogInterface;

class OrderListConfirmListener implements DialogInterface.OnClickListener {
	
	final OrderListActivity activity;
	
	OrderListConfirmListener(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (button == DialogInterface.BUTTON_POSITIVE) {
			activity.cancelOrder();
		}
	}
}
