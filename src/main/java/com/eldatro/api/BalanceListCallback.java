/*
 * Parses a reply body into a list of Balance objects and passes it to the stored RequestCallBack;
 * request errors go to onFailure with null.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.Balance;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class BalanceListCallback extends StringCallback {

	private final RequestCallBack callback;

	BalanceListCallback(RequestCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response, int id) {
		parseResponse((String) response, id);
	}

	public void parseResponse(String response, int id) {
		List<Balance> balances = null;
		// A null body, or one of at most two trimmed characters like "[]", yields null in
		// onSuccess instead of a list.
		if (response != null && response.trim().length() > 2) {
			balances = JSON.parseArray(response,Balance.class);
		}
		callback.onSuccess(balances);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		callback.onFailure(null);
	}

}
