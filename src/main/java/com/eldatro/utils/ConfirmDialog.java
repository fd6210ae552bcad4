package com.eldatro.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialog. Built with no listener or one, it has one OK button (the listener, or just
 * closing); built with two, OK goes to the first and 取消 to the second (null just closes).
 */
public class ConfirmDialog {

	private final Context context;
	private final DialogInterface.OnClickListener positiveListener;
	private final DialogInterface.OnClickListener negativeListener;
	/**
	 * True only from the three-argument constructor, even when both of its listeners are null.
	 */
	private final boolean twoButtons;

	public ConfirmDialog(Context context) {
		this(context, null);
	}

	public ConfirmDialog(Context context, DialogInterface.OnClickListener listener) {
		this(context, listener, null, false);
	}

	public ConfirmDialog(Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		this(context, positiveListener, negativeListener, true);
	}

	private ConfirmDialog(Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean twoButtons) {
		this.context = context;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
		this.twoButtons = twoButtons;
	}

	/**
	 * A null title shows no title.
	 */
	public void show(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", positiveListener);
		if (twoButtons) {
			builder.setNegativeButton("取消", negativeListener);
		}
		// Each call builds and shows a new dialog. Nothing keeps track of an earlier one.
		builder.show();
	}

	/**
	 * showDialog, showConfirm, showUpdateDialog and showUpdateHint all behave exactly like show.
	 */
	public void showDialog(String title, String message) {
		show(title, message);
	}

	public void showConfirm(String title, String message) {
		show(title, message);
	}

	public void showUpdateDialog(String title, String message) {
		show(title, message);
	}

	public void showUpdateHint(String title, String message) {
		show(title, message);
	}
}
