/*
 * Handles one page of manager results for CustomerActivity. Each reply dismisses the progress
 * dialog and clears loading. A non-empty page is appended to the members list and the adapter is
 * refreshed.
 */
package com.eldatro.personal;

import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class CustomerManagerListCallBack extends RequestCallBack<Members> {
	final CustomerActivity activity;
	CustomerManagerListCallBack(CustomerActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		// Replies that arrive once tab 2 is no longer selected are ignored, so they cannot mix
		// into another tab's list.
		if (activity.selectedTab != 2) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		
		List<Members> members = (List<Members>)result;
		if (members != null && members.size() >= 1) {
			// Fewer than 10 rows, for example 3, is taken as the last page.
			if (members.size() < 10) {
				activity.finished = true;
			}
			activity.members.addAll(members);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.finished = true;
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.selectedTab != 2) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		activity.finished = true;
	}
	
}
