/*
 * Handles one page of guest results for CustomerActivity. Each reply first dismisses the progress
 * dialog and clears loading. A non-empty page is appended to the shared members list and the
 * adapter is refreshed.
 */
package com.eldatro.personal;

import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class CustomerGuestListCallBack extends RequestCallBack<Members> {
	final CustomerActivity activity;
	
	CustomerGuestListCallBack(CustomerActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		// A reply that arrives after the user has left tab 0 is dropped without touching the
		// dialog, flags or list.
		if (activity.selectedTab != 0) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		
		List<Members> members = (List<Members>)result;
		if (members != null && members.size() >= 1) {
			if (members.size() < 10) {
				// A short page, for example 7 rows when full pages hold 10, marks the end of
				// paging.
				activity.finished = true;
			}
			activity.members.addAll(members);
			activity.adapter.notifyDataSetChanged();
		} else {
			// A null or empty page also sets finished.
			activity.finished = true;
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.selectedTab != 0) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		activity.finished = true;
	}
	
}
