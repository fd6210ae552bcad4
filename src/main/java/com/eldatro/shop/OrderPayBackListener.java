/*
 * Click handler that finishes the OrderPayActivity it holds, leaving the payment screen.
 */
package com.eldatro.shop;

import android.view.View;

class OrderPayBackListener implements View.OnClickListener {

	final OrderPayActivity activity;
	OrderPayBackListener(OrderPayActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
