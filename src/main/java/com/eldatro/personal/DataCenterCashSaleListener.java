package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

/**
 * Opens the cash sale screen only when the activity's checkCardBound passes.
 */
class DataCenterCashSaleListener implements View.OnClickListener {
	final DataCenterActivity activity;
	
	DataCenterCashSaleListener(DataCenterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!activity.checkCardBound()){
			return;
		}
		Intent intent = new Intent(activity, CashSaleActivity.class);
		activity.startActivity(intent);
	}
	
}
