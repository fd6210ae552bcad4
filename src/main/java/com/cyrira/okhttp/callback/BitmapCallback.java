/*
 * Decodes the response body stream into a Bitmap on OkHttp's thread; BitmapFactory gives null for
 * undecodable data.
 */
package com.cyrira.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback {

	@Override
	public Bitmap parseNetworkResponse(Response response, int id) {
		return BitmapFactory.decodeStream(response.body().byteStream());
	}
}
