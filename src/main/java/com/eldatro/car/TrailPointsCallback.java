/*
 * Handles the trail-point request for TrailLineActivity: dismisses the progress dialog on any
 * outcome and passes a non-null point list to setPoints.
 */
package com.eldatro.car;

import com.eldatro.model.Point;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class TrailPointsCallback extends RequestCallBack<Point> {

	final TrailLineActivity activity;

	TrailPointsCallback(final TrailLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		if (obj != null) {
			List<Point> points = (List<Point>) obj;
			if (points != null) {
				activity.setPoints(points);
			}
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

}
