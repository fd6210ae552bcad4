/*
 * Handles the reply to an Economy data request. Any progress dialog is dismissed first. A non-null
 * result is then passed to showEconomy, while a null result and a request failure both show the
 * same retry message.
 */
package com.eldatro.car;

import com.eldatro.model.Economy;
import com.eldatro.model.RequestCallBack;
import com.eldatro.utils.ToastUtils;

class EconomyCallBack extends RequestCallBack<Economy> {

	final EconomyActivity activity;

	EconomyCallBack(EconomyActivity c) {
		activity = c;
	}

	@Override
	public void onSuccess(Object responseObject) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		Economy economy = (Economy)responseObject;
		if (economy == null) {
			// 数据获取失败
			ToastUtils.showMessage(activity, "数据获取失败，请重试！");
		} else {
			activity.showEconomy(economy);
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
