/*
 * Finishes the start screen's login request. A non-null member receives the password the request
 * used, is saved to preferences and to the data cache, and marks the activity logged in; a failure
 * changes nothing.
 */
package com.eldatro.main;

import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppConfig;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;

class MembersCallBack  extends RequestCallBack<Members> {
	final StartActivity activity;
	private final String password;
	
	MembersCallBack(StartActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}
	
	@Override
	public void onSuccess(Object inResult) {
		Members member = (Members)inResult;
		if(member != null) {
			member.setPassword(password);
			AppPreferences.saveLoginMember(activity, member);
			AppDataCache.getInstance().setLoginMember(member);
			activity.loggedIn = true;
			
			int updateApp = AppPreferences.getUpdateApp(activity);
			// Example: update setting 1, server version 12 and app code 10 set updateAvailable;
			// with setting 0 it is never set.
			if(updateApp == 1 && member.getVersion() > AppConfig.appCode) {
				activity.updateAvailable = true;
			}
		}
	}

	@Override
	public void onFailure(String strMsg) {
	}
}
