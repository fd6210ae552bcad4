/*
 * Sends a pay click to payByServer for payType 1 or payByAlipay for 2; other values do nothing.
 */
package com.eldatro.shop;

import android.view.View;

class OrderPayConfirmListener implements View.OnClickListener{

	final OrderPayActivity activity;
	OrderPayConfirmListener(OrderPayActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.payType==1){
			activity.payByServer();
		}else if(activity.payType==2){
			activity.payByAlipay();
		}
	}

}
