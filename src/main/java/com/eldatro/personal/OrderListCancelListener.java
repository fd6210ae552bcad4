/*
 * Dialog button handler for OrderListActivity whose onClick is empty, so that button leaves the
 * order untouched.
 */
package com.eldatro.personal;

import android.content.DialogInterface;

class OrderListCancelListener implements DialogInterface.OnClickListener {
	final OrderListActivity activity;
	
	OrderListCancelListener(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
