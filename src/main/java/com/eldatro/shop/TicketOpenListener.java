/*
 * Opens TicketSelectActivity for result with request code 100, passing the pay screen's amount
 * string; OrderPayActivity.onActivityResult reads the chosen coupons.
 */
package com.eldatro.shop;

import android.content.Intent;
import android.view.View;

class TicketOpenListener implements View.OnClickListener{

	final OrderPayActivity activity;
	TicketOpenListener(OrderPayActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.putExtra("amount", activity.amount);
		intent.setClass(activity, TicketSelectActivity.class);
		activity.startActivityForResult(intent, 100);
	}

}
