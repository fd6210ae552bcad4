/*
 * Handles one page of member results for CustomerActivity while tab 1 is selected. The progress
 * dialog is dismissed and loading is cleared before the page is applied.
 */
package com.eldatro.personal;

import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * Same handling as CustomerGuestListCallBack: fewer than 10 members, an empty page or a failure
 * ends paging.
 */
class CustomerMemberListCallBack extends RequestCallBack<Members> {
	final CustomerActivity activity;
	
	CustomerMemberListCallBack(CustomerActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		// A reply for tab 1 that arrives after another tab was chosen is dropped, leaving the
		// dialog, the flags and the shared list as they are.
		if (activity.selectedTab != 1) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		
		List<Members> members = (List<Members>)result;
		if (members != null && members.size() >= 1) {
			if (members.size() < 10) {
				activity.finished = true;
			}
			// Rows are appended rather than replaced, so the list builds up across pages. The
			// adapter is notified after the add so the new rows are shown.
			activity.members.addAll(members);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.finished = true;
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.selectedTab != 1) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		activity.finished = true;
	}
	
}
