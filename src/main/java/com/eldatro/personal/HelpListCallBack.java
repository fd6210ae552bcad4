/*
 * Appends one page of help entries to HelpActivity.helps and refreshes its adapter. Either outcome
 * dismisses the progress dialog and clears loading. Unlike the customer callbacks, there is no tab
 * check.
 */
package com.eldatro.personal;

import com.eldatro.model.Help;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class HelpListCallBack extends RequestCallBack<Help> {
	final HelpActivity activity;
	
	HelpListCallBack(HelpActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		
		List<Help> helpList = (List<Help>)result;
		if (helpList != null && helpList.size() >= 1) {
			// Fewer than 10 entries, for example 4, sets finished. A null or empty list and any
			// failure set it too.
			if (helpList.size() < 10) {
				activity.finished = true;
			}
			activity.helps.addAll(helpList);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.finished = true;
		}
	}

	@Override
	public void onFailure(String error) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		activity.finished = true;
	}
	
}
