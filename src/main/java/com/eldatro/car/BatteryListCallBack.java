/*
 * Receives one page of battery records, appends it to the activity's list and refreshes the
 * adapter. On failure it decrements the activity's page counter instead. Both paths dismiss any
 * progress dialog and clear the loading flag.
 */
package com.eldatro.car;

import com.eldatro.model.Battery;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class BatteryListCallBack extends RequestCallBack<Battery> {

	final BatteryActivity activity;

	BatteryListCallBack(BatteryActivity c) {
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
			List<Battery> list = (List<Battery>)responseObject;
			// An empty batch sets reachedEnd and adds nothing.
			if (list == null || list.size() < 1) {
				activity.reachedEnd = true;
				return;
			}
			// A batch of 1 to 9 items is still appended but also sets reachedEnd. A batch of
			// exactly 10 leaves reachedEnd false.
			if (list.size() < 10) {
				activity.reachedEnd = true;
			}
			activity.batteries.addAll(list);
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
