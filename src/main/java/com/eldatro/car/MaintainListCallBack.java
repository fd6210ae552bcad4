/*
 * Receives one page of maintenance records, appends it to maintains and refreshes maintainAdapter.
 * On failure it decrements pageIndex instead. Both paths dismiss any progress dialog and clear the
 * loading flag.
 */
package com.eldatro.car;

import com.eldatro.model.Maintain;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class MaintainListCallBack extends RequestCallBack<Maintain> {

	final MaintainActivity activity;

	MaintainListCallBack(MaintainActivity c) {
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
			List<Maintain> list = (List<Maintain>)responseObject;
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
			activity.maintains.addAll(list);
			activity.maintainAdapter.notifyDataSetChanged();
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
