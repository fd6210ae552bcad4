/*
 * Sets payType 2 on OrderPayActivity, routing confirmation to payByAlipay, and marks aliCheck
 * selected and wxCheck unselected.
 */
package com.eldatro.shop;

import android.view.View;

import com.eldatro.main.R;

class AlipaySelectListener implements View.OnClickListener {

	final OrderPayActivity activity;
	AlipaySelectListener(OrderPayActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.payType=2;

		activity.aliCheck.setBackgroundResource(R.drawable.select);
		activity.wxCheck.setBackgroundResource(R.drawable.unselect);
	}

}
