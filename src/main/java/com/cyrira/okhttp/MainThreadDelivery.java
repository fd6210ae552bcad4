/*
 * Moves the outcome of one call from OkHttp's thread to the main thread. A successful response is
 * parsed on OkHttp's thread. deliver() then stores call, error and result in fields and posts this
 * object to the main looper, where run() reports either the error or the parsed result to the
 * Callback with id 0.
 */
package com.cyrira.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.cyrira.okhttp.callback.Callback;
import com.cyrira.okhttp.utils.L;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the response on OkHttp's thread, then hands the result (or the error) to the callback
 * on the main thread, always with id 0.
 */
class MainThreadDelivery implements okhttp3.Callback, Runnable {

	private final Callback callback;
	private Call call;
	private Exception error;
	private Object result;

	MainThreadDelivery(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		deliver(call, e, null);
	}

	@Override
	public void onResponse(Call call, Response response) {
		try {
			if (!response.isSuccessful()) {
				// A status outside 200 to 299 becomes an IOException, and the body is not parsed.
				deliver(call, new IOException("request failed , reponse's code is : " + response.code()), null);
			} else {
				deliver(call, null, callback.parseNetworkResponse(response, 0));
			}
		} catch (Exception e) {
			// An exception thrown while parsing is reported through onError like a failed request.
			deliver(call, e, null);
		} finally {
			response.close();
		}
	}

	private void deliver(Call call, Exception error, Object result) {
		this.call = call;
		this.error = error;
		this.result = result;
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		if (error != null) {
			L.e("onError: " + error);
			callback.onError(call, error, 0);
		} else {
			callback.onResponse(result, 0);
		}
	}
}
