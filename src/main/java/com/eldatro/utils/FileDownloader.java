/*
 * Fetches a file synchronously through the app's shared OkHttp client, blocking the calling thread
 * until the whole body is written. The dialog's maximum comes from the content length and its
 * progress follows the running byte total. The finally block closes the response both on success
 * and on any exception.
 */
package com.eldatro.utils;

import android.app.ProgressDialog;
import android.os.Environment;

import com.cyrira.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

	/**
	 * Downloads url into the app's download folder (named after the url's last part), showing the
	 * bytes read on the dialog. Throws on any failure.
	 */
	public static File download(String url, ProgressDialog progressDialog) throws Exception {
		Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
		try {
			if (!response.isSuccessful()) {
				throw new IOException("download failed: " + response.code());
			}
			// contentLength is a long, cast to int to fit the dialog's range.
			progressDialog.setMax((int) response.body().contentLength());
			// The name is whatever follows the last slash: ".../files/app.apk" gives "app.apk". An
			// existing file of that name is overwritten.
			File file = new File(progressDialog.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf('/') + 1));
			InputStream in = response.body().byteStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int total = 0;
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
				total += length;
				progressDialog.setProgress(total);
			}
			out.close();
			return file;
		} finally {
			response.close();
		}
	}
}
