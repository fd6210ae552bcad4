/*
 * Sets payType 1 on OrderPayActivity, routing confirmation to payByServer, and marks wxCheck
 * selected and aliCheck unselected.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.main.R;

class WechatSelectListener implements View.OnClickListener{

	final OrderPayActivity activity;
	WechatSelectListener(OrderPayActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.payType=1;
		activity.wxCheck.setBackgroundResource(R.drawable.select);
		activity.aliCheck.setBackgroundResource(R.drawable.unselect);
	}

}
