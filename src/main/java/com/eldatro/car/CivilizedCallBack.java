/*
 * Handles the reply to a Civilize data request. Any progress dialog is dismissed first. A non-null
 * result is then passed to showCivilize, while a null result and a request failure both show the
 * same retry message.
 */
package com.eldatro.car;

import com.eldatro.model.Civilize;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class CivilizedCallBack extends RequestCallBack<Civilize> {

	final CivilizedActivity activity;

	CivilizedCallBack(CivilizedActivity c) {
		activity = c;
	}

	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		Civilize civilize = (Civilize)responseObject;
		if (civilize == null) {
			// 数据获取失败
			ToastUtils.showMessage(activity, "数据获取失败，请重试！");
		} else {
			activity.showCivilize(civilize);
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// 数据获取失败
		ToastUtils.showMessage(activity, "数据获取失败，请重试！");
	}
}
