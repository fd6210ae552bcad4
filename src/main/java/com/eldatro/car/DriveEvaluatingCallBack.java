/*
 * Stores the returned evaluation on the activity and calls showEvaluation. A failure only
 * dismisses the progress dialog.
 */
package com.eldatro.car;

import com.eldatro.model.Evaluating;
import com.eldatro.model.RequestCallBack;

class DriveEvaluatingCallBack extends RequestCallBack<Evaluating> {

	final DriveActivity activity;

	DriveEvaluatingCallBack(DriveActivity c) {
		activity = c;
	}

	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// A null response is stored as null, and showEvaluation still runs.
		activity.evaluating = (Evaluating)responseObject;
		activity.showEvaluation();
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
