/*
 * Click handler for the cash management entry on DataCenterActivity, which starts
 * CashManageActivity using that activity as the context.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

/**
 * Opens cash management only when the activity's checkCardBound passes.
 */
class DataCenterCashManageListener implements View.OnClickListener {
	final DataCenterActivity activity;
	
	DataCenterCashManageListener(DataCenterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// When checkCardBound returns false, the click does nothing further here.
		if(!activity.checkCardBound()){
			return;
		}
		Intent intent = new Intent(activity, CashManageActivity.class);
		activity.startActivity(intent);
	}

}
