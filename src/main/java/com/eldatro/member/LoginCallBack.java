/*
 * Receives the login response and closes the waiting dialog on either path. The outcome goes to
 * activity.handler as message 100 when a member is found, or as 300 when there is no member or the
 * request failed; LoginHandler acts on those codes.
 */
package com.eldatro.member;

import android.os.Message;

import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppConfig;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;

class LoginCallBack extends RequestCallBack<Members> {

	final LoginActivity activity;

	private final String password;
	
	LoginCallBack(LoginActivity activity, String password) {

		this.activity = activity;
		this.password = password;

	}	

	@Override
	public void onSuccess(Object obj) {
		// 取消等待框
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		
		Message msg = new Message();

		// A null member counts as no matching user and takes the 300 path.
		Members member = (Members)obj;

		// 判断是否找到了相应的用户
		if (member != null) {
			// 写入密码,下次登录有用
			member.setPassword(password);
			// Preferences记录
			AppPreferences.saveLoginMember(activity, member);
			// 处理登录状态
			AppDataCache.getInstance().setLoginMember(member);

			msg.what = 100;			

			// 判断是否需要更新
			if (AppPreferences.getUpdateApp(activity)  == 1 && member.getVersion()  > AppConfig.appCode) {
				// The flag is set before the message is sent below, so LoginHandler sees it when
				// it handles 100. It needs the update preference to be exactly 1 and the member's
				// version to be above AppConfig.appCode, e.g. 12 against 11.
				activity.hasNewVersion = true;
			}

		}
		else {
			msg.what = 300;
		}

		activity.handler.sendMessage(msg);			

	}		

	@Override
	public void onFailure(String result) {
		// 取消等待框
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		Message msg = new Message();
		msg.what = 300;	
		
		activity.handler.sendMessage(msg);

	}		
}
