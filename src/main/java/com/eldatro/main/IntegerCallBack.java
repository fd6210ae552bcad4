/*
 * Request callback for the start screen whose success and failure handlers both do nothing, so the
 * response is discarded.
 */
package com.eldatro.main;

import com.eldatro.model.RequestCallBack;

class IntegerCallBack extends RequestCallBack<Integer> {
	final StartActivity activity;
	
	IntegerCallBack(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object inResult) {
	}

	@Override
	public void onFailure(String strMsg) {
	}
}
