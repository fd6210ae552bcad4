/*
 * Passes a successful, non-null level result to CustomerActivity.updateLevelTexts. A null result
 * or any failure leaves the level texts as they were.
 */
package com.eldatro.personal;

import com.eldatro.model.Level;
import com.eldatro.model.RequestCallBack;

class CustomerLevelCallBack extends RequestCallBack<Level> {
	final CustomerActivity activity;
	
	CustomerLevelCallBack(CustomerActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		Level level = (Level)result;
		if(level!=null){
			activity.updateLevelTexts(level);
		}
	}

	@Override
	public void onFailure(String error) {
	}
	
}
