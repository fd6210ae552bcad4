/*
 * Builds a POST RequestCall from a url, ordered form params and at most one file. Without a file
 * the params form an urlencoded body; with one they become multipart form parts, followed by the
 * file part.
 */
package com.cyrira.okhttp.builder;

import com.cyrira.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Form POST: urlencoded params in the order they were added; with a file, multipart with the
 * params as parts followed by the file part.
 */
public class PostFormBuilder {

	private String url;
	/**
	 * Insertion order is the order sent; adding a key again replaces its value but keeps its first
	 * position.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private String fileKey;
	private String fileName;
	private File file;

	public PostFormBuilder url(String url) {
		this.url = url;
		return this;
	}

	public PostFormBuilder addParams(String key, String val) {
		params.put(key, val);
		return this;
	}

	/**
	 * Only one file is kept; a later call replaces the earlier one.
	 */
	public PostFormBuilder addFile(String name, String filename, File file) {
		this.fileKey = name;
		this.fileName = filename;
		this.file = file;
		return this;
	}

	public RequestCall build() {
		RequestBody body;
		if (file == null) {
			FormBody.Builder builder = new FormBody.Builder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				builder.add(entry.getKey(), entry.getValue());
			}
			body = builder.build();
		} else {
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (Map.Entry<String, String> entry : params.entrySet()) {
				builder.addFormDataPart(entry.getKey(), entry.getValue());
			}
			// Sent as application/octet-stream under the given field name and file name.
			builder.addFormDataPart(fileKey, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
			body = builder.build();
		}
		return new RequestCall(new Request.Builder().url(url).post(body).build());
	}
}
