/*
 * Start screen's message handler. Message 300, posted by VersionCheckTask, either goes straight to
 * the main screen or first shows a confirm dialog announcing an update; message 400 shows a
 * download-failure toast.
 */
package com.eldatro.main;

import android.os.Handler;
import android.os.Message;

import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.ToastUtils;

class StartHandler extends Handler {
	final StartActivity activity;
	
	StartHandler(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 300:
			//运行主框架
			if(!activity.updateAvailable) {
				activity.goToMain();
			}
			else {
				ConfirmDialog dialog = new ConfirmDialog(activity, activity.dialogClickListener);
				dialog.show("有新的版本更新", "请进入“我的”-右上角“设置”-“版本更新”中更新。");
			}
			break;
		case 400:
			ToastUtils.show(activity, "下载失败，请重试！");
			break;
		}
	}
}
