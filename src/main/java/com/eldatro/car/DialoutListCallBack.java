/*
 * Receives one page of dialout records, appends it to dialoutList and refreshes the adapter. On
 * failure it decrements the activity's page counter instead. Both paths dismiss any progress
 * dialog and clear the loading flag.
 */
package com.eldatro.car;

import com.eldatro.model.Dialout;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class DialoutListCallBack extends RequestCallBack<Dialout> {

	final DialoutActivity activity;

	DialoutListCallBack(DialoutActivity c) {
		activity = c;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		if (responseObject != null) {
			List<Dialout> list = (List<Dialout>)responseObject;
			// An empty batch sets allLoaded and adds nothing.
			if (list == null || list.size() < 1) {
				activity.allLoaded = true;
				return;
			}
			// A batch of 1 to 9 items is still appended but also sets allLoaded. A batch of
			// exactly 10 leaves allLoaded false.
			if (list.size() < 10) {
				activity.allLoaded = true;
			}
			activity.dialoutList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.page--;
		activity.loading = false;
	}
}
