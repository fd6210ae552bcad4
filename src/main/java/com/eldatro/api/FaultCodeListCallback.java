/*
 * Maps the reply body to a List of FaultCode for the waiting RequestCallBack, and sends
 * onFailure(null) on a request error.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.FaultCode;
import com.eldatro.model.RequestCallBack;

import java.util.List;

import okhttp3.Call;

class FaultCodeListCallback extends StringCallback {

	private final RequestCallBack callback;

	FaultCodeListCallback(RequestCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response, int id) {
		// The body must arrive as a String for this cast.
		parseResponse((String) response, id);
	}

	public void parseResponse(String response, int id) {
		List<FaultCode> faultCodes = null;
		// Null, blank or two-character bodies such as "[]" are passed on as a null list.
		if (response != null && response.trim().length() > 2) {
			faultCodes = JSON.parseArray(response,FaultCode.class);
		}
		callback.onSuccess(faultCodes);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		callback.onFailure(null);
	}

}
