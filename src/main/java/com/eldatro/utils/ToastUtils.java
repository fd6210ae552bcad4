/*
 * Every short-toast name funnels into show, so a change to the duration or style there reaches all
 * five names.
 */
package com.eldatro.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts under several names; showLong shows a long one.
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showMessage(Context context, String text) {
		show(context, text);
	}

	public static void showHint(Context context, String text) {
		show(context, text);
	}

	public static void showTip(Context context, String text) {
		show(context, text);
	}

	/**
	 * Builds its own toast with LENGTH_LONG, independent of show, so changes made in show do not
	 * reach it.
	 */
	public static void showLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
