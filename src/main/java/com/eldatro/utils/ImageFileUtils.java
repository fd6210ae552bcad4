package com.eldatro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

	/**
	 * Saves the bitmap as a JPEG in the app's pictures folder and returns its path (null if it
	 * could not be written).
	 */
	public static String saveImage(Context context, Bitmap bitmap, String fileName) {
		File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
		try {
			// An existing file with the same name is overwritten.
			FileOutputStream out = new FileOutputStream(file);
			// 100 is the highest JPEG quality setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			return null;
		}
		return file.getAbsolutePath();
	}
}
