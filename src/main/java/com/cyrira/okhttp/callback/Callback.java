package com.cyrira.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parseNetworkResponse runs on OkHttp's thread; onError and onResponse run on the main thread.
 */
public abstract class Callback {

	/**
	 * The returned value is handed to onResponse. An exception thrown here reaches onError
	 * instead.
	 */
	public abstract Object parseNetworkResponse(Response response, int id) throws Exception;

	public abstract void onError(Call call, Exception e, int id);

	public abstract void onResponse(Object response, int id);
}
