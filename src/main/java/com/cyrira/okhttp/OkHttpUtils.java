package com.cyrira.okhttp;

import com.cyrira.okhttp.builder.GetBuilder;
import com.cyrira.okhttp.builder.PostFormBuilder;
import com.cyrira.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app and starts the requests built by get() and post().
 */
public class OkHttpUtils {

	private static volatile OkHttpUtils instance;
	private final OkHttpClient okHttpClient;

	public OkHttpUtils(OkHttpClient okHttpClient) {
		// A null client gets a default OkHttpClient.
		this.okHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
	}

	/**
	 * Replaces the client every later request goes through.
	 */
	public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
		synchronized (OkHttpUtils.class) {
			// Replaces any existing instance. RequestCall reads getInstance() at execute time, so
			// later requests use this client.
			instance = new OkHttpUtils(okHttpClient);
		}
		return instance;
	}

	public static OkHttpUtils getInstance() {
		// Double-checked creation. The field is volatile so other threads see a fully built
		// instance.
		if (instance == null) {
			synchronized (OkHttpUtils.class) {
				if (instance == null) {
					instance = new OkHttpUtils(null);
				}
			}
		}
		return instance;
	}

	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

	public static GetBuilder get() {
		return new GetBuilder();
	}

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	/**
	 * Enqueues the call; the result or the error reaches the callback on the main thread.
	 */
	public void execute(Call call, Callback callback) {
		// MainThreadDelivery parses the response and calls back on the main thread.
		call.enqueue(new MainThreadDelivery(callback));
	}
}
