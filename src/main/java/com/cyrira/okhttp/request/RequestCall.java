/*
 * Holds one built Request with optional per-call connect and read timeouts in milliseconds, and
 * sends it through the shared client of OkHttpUtils.
 */
package com.cyrira.okhttp.request;

import com.cyrira.okhttp.OkHttpUtils;
import com.cyrira.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A built request; timeouts above 0 run it on a copy of the client with those timeouts.
 */
public class RequestCall {

	private final Request request;
	/**
	 * 0, the default, keeps the shared client's value; only positive values count.
	 */
	private long connTimeOut;
	private long readTimeOut;

	public RequestCall(Request request) {
		this.request = request;
	}

	public RequestCall connTimeOut(long connTimeOut) {
		this.connTimeOut = connTimeOut;
		return this;
	}

	public RequestCall readTimeOut(long readTimeOut) {
		this.readTimeOut = readTimeOut;
		return this;
	}

	public void execute(Callback callback) {
		OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
		if (connTimeOut > 0 || readTimeOut > 0) {
			// A derived client overrides just the positive timeouts; connTimeOut 5000 with
			// readTimeOut 0 changes only the connect timeout.
			OkHttpClient.Builder builder = client.newBuilder();
			if (connTimeOut > 0) {
				builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
			}
			if (readTimeOut > 0) {
				builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
			}
			client = builder.build();
		}
		OkHttpUtils.getInstance().execute(client.newCall(request), callback);
	}
}
