/*
 * Appends a returned list of fault codes to the activity's codes and refreshes codeAdapter. Unlike
 * the paged list callbacks, it tracks no loading or end state.
 */
package com.eldatro.car;

import com.eldatro.model.FaultCode;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class FaultCodeCallBack extends RequestCallBack<FaultCode> {

	final FaultCodeActivity activity;

	FaultCodeCallBack(FaultCodeActivity c) {
		activity = c;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		List<FaultCode> codes = (List<FaultCode>)responseObject;
		// A null list adds nothing, and a failure only dismisses the progress dialog.
		if (codes != null) {
			activity.codes.addAll(codes);
			activity.codeAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
