/*
 * Reads the whole response body into one String on OkHttp's thread for onResponse.
 */
package com.cyrira.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback {

	@Override
	public String parseNetworkResponse(Response response, int id) throws IOException {
		return response.body().string();
	}
}
