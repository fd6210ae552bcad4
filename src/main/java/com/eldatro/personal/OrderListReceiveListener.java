package com.eldatro.personal;

import android.content.DialogInterface;

/**
 * Confirms receipt of the order only when the positive button is pressed.
 */
class OrderListReceiveListener implements DialogInterface.OnClickListener {
	final OrderListActivity activity;
	
	OrderListReceiveListener(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		// Any other button does nothing here, so the order stays unconfirmed.
		if (button == DialogInterface.BUTTON_POSITIVE) {
			activity.confirmReceive();
		}
	}
}
