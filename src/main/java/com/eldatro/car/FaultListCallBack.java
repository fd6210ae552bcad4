/*
 * Receives one page of fault records, appends it to faults and refreshes faultAdapter. On failure
 * it decrements pageIndex instead. Both paths dismiss any progress dialog and clear the loading
 * flag.
 */
package com.eldatro.car;

import com.eldatro.model.Fault;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class FaultListCallBack extends RequestCallBack<Fault> {

	final FaultActivity activity;

	FaultListCallBack(FaultActivity c) {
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
			List<Fault> list = (List<Fault>)responseObject;
			// An empty batch sets finished and adds nothing.
			if (list == null || list.size() < 1) {
				activity.finished = true;
				return;
			}
			// A batch of 1 to 9 items is still appended but also sets finished. A batch of exactly
			// 10 leaves finished false.
			if (list.size() < 10) {
				activity.finished = true;
			}
			activity.faults.addAll(list);
			activity.faultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.pageIndex--;
		activity.loading = false;
	}
}
