/*
 * Delivers the reply to the RequestCallBack as a List of Startup from a JSON array parse, or calls
 * onFailure(null) after a request error.
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Startup;

import java.util.List;

import okhttp3.Call;

class StartupListCallback extends StringCallback {

	private final RequestCallBack callback;

	StartupListCallback(RequestCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response, int id) {
		// The body must be a String for this cast.
		parseResponse((String) response, id);
	}

	public void parseResponse(String response, int id) {
		List<Startup> startups = null;
		// Short bodies like "[]" skip the parse and produce null.
		if (response != null && response.trim().length() > 2) {
			startups = JSON.parseArray(response,Startup.class);
		}
		callback.onSuccess(startups);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		callback.onFailure(null);
	}
}
