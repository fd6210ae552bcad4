/*
 * Parses the reply into a List of Shake and gives it to the RequestCallBack; a request error calls
 * onFailure(null).
 */
package com.eldatro.api;

import com.alibaba.fastjson.JSON;
import com.cyrira.okhttp.callback.StringCallback;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Shake;

import java.util.List;

import okhttp3.Call;

class ShakeListCallback extends StringCallback {

	private final RequestCallBack callback;

	ShakeListCallback(RequestCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response, int id) {
		parseResponse((String) response, id);
	}

	public void parseResponse(String response, int id) {
		List<Shake> shakes = null;
		// A null body, or one trimming to at most two characters, yields null, not an empty list.
		if (response != null && response.trim().length() > 2) {
			shakes = JSON.parseArray(response,Shake.class);
		}
		callback.onSuccess(shakes);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		callback.onFailure(null);
	}
}
