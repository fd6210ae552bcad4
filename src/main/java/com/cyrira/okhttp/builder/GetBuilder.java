package com.cyrira.okhttp.builder;

import com.cyrira.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * GET of the full url (the query is already in the string).
 */
public class GetBuilder {

	private String url;

	public GetBuilder url(String url) {
		this.url = url;
		return this;
	}

	public RequestCall build() {
		// The url string is used as given; no query or headers are added here.
		return new RequestCall(new Request.Builder().url(url).build());
	}
}
