/*
 * Handles the reply to updating an existing linker, after dismissing the progress dialog. A result
 * of exactly 1 shows a success message and finishes the activity. Any other result, or a request
 * failure, shows a retry message.
 */
package com.eldatro.car;

import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class LinkerUpdateSaveCallBack extends RequestCallBack<Integer> {

	final LinkerAddActivity activity;

	LinkerUpdateSaveCallBack(LinkerAddActivity c) {
		activity = c;
	}

	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		int result = (Integer)responseObject;
		if (result != 1) {
			ToastUtils.showMessage(activity, "保存失败，请重试！");
		} else {
			ToastUtils.showMessage(activity, "保存成功");
			activity.finish();
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		ToastUtils.showMessage(activity, "保存失败，请重试！");
	}
}
