package com.eldatro.personal;

import android.content.DialogInterface;

/**
 * Deletes the order only when the positive button is pressed.
 */
class OrderListReloadListener implements DialogInterface.OnClickListener {
	final OrderListActivity activity;
	
	OrderListReloadListener(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (button == dialog.BUTTON_POSITIVE) {
			activity.deleteOrder();
		}
	}
}
