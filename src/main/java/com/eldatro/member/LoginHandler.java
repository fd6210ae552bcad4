/*
 * Applies login outcomes by message code: 100 success, 200 new version detected, 300 failure, 400
 * timeout, 500 download failure. Codes 100, 200 and 300 cancel the timeout timer first and set it
 * to null so later null checks skip it. Code 400 leaves the timer alone and closes the waiting
 * dialog itself.
 */
package com.eldatro.member;

import android.os.Handler;
import android.os.Message;

import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.ToastUtils;

class LoginHandler extends Handler {
	
	final LoginActivity activity;
	
	LoginHandler(LoginActivity activity) {

		this.activity = activity;

	}	

    public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 100:  // 登录成功
    		// 取消超时定时器
    		if (activity.timer != null) {
    			activity.timer.cancel();
    			activity.timer = null;
    		}
    		
    		activity.notifyLoginSuccess();
    		
    		// After notifyLoginSuccess, a pending update shows a hint dialog wired to
    		// activity.dialogListener and keeps the screen open. Without one, the screen finishes
    		// at once.
    		if (activity.hasNewVersion == true) {
    			String title = "有新的版本更新";
    			String text = "请进入“我的”-右上角“设置”-“版本更新”中更新。";
    			ConfirmDialog updateDialog = new ConfirmDialog(activity, activity.dialogListener);
    			updateDialog.showUpdateHint(title, text);   			
    		} else {
    			activity.finish();
    		}
    		break;
    	case 200:  // 检测到新版本	
    		// 取消超时定时器
    		if (activity.timer != null) {
    			activity.timer.cancel();
    			activity.timer = null;
    		}
    		String title = "版本更新";
			String text = "检测到有新的版本，请更新。";
			ConfirmDialog updateDialog = new ConfirmDialog(activity, activity.dialogListener);
			updateDialog.showUpdateDialog(title, text);
    		break;
    	case 300:  // 登录失败     
    		// 取消超时定时器
    		if (activity.timer != null) {
    			activity.timer.cancel();
    			activity.timer = null;
    		}				
    		ToastUtils.showLong(activity, "登录失败，请重试！");
    		break;
    	case 400:  // 登录超时
    		if(activity.progressDialog != null) {
    			activity.progressDialog.dismiss();
    		}
    		ToastUtils.showLong(activity, "登录超时，请重试！");
    		break;
    	case 500:  // 下载失败
    		ToastUtils.showLong(activity, "下载失败，请重试！");
    		break;
    	default:
    		break;
    	}
    }  
}
