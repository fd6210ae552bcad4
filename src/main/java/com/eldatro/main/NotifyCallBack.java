/*
 * Appends one page of notices to the system notice list. On either outcome it dismisses the
 * loading dialog and clears loading; on success it adds the rows and refreshes the adapter.
 */
package com.eldatro.main;

import com.eldatro.model.Notify;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class NotifyCallBack extends RequestCallBack<Notify> {
	final SystemNoticeActivity activity;
	
	NotifyCallBack(SystemNoticeActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object inResult) {
		if(activity.loadingDialog != null) {
    		activity.loadingDialog.dismiss();
    	}
		activity.loading = false;
		
		if(inResult != null) {
			List<Notify> rows = (List<Notify>)inResult;
			if(rows == null || rows.size() < 1) {
				activity.noMore = true;
			}
			else {
				// A short page marks the end: 7 rows are added and set noMore, while exactly 10
				// rows leave more to load.
				if(rows.size() < 10) {
					activity.noMore = true;
				}
				activity.notifyList.addAll(rows);
				activity.noticeAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFailure(String strMsg) {
		if(activity.loadingDialog != null) {
    		activity.loadingDialog.dismiss();
    	}
		activity.loading = false;
	}
}
