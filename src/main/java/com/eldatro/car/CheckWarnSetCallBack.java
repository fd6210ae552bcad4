/*
 * Handles the reply to a warning-temperature update. It dismisses the progress dialog, clears
 * submitting and shows a result toast. On success it also copies the new settings into the
 * activity's member and saves that member to preferences.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

class CheckWarnSetCallBack extends RequestCallBack<Integer> {

	final CheckWarnActivity activity;

	CheckWarnSetCallBack(CheckWarnActivity c) {
		activity = c;
	}

	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.submitting = false;
		int result = responseObject == null ? 0 : (Integer)responseObject;
		// A result below 1, or none, counts as failure.
		if (result < 1) {
			ToastUtils.showToast(activity, "设置失败，请重试！");
		} else {
			ToastUtils.showToast(activity, "设置成功");
			// The member gets waterSwitch 1 and the activity's warnTemp. It is then persisted, so
			// later reads of the login member see the new values.
			activity.member.setWaterSwitch(1);
			activity.member.setWarnTemp(activity.warnTemp);
			AppPreferences.saveLoginMember(activity, activity.member);
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.submitting = false;
		ToastUtils.showToast(activity, "设置失败，请重试！");
	}
}
