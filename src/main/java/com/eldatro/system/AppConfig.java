/*
 * Static app-wide settings: a WeChat app id and an integer app code.
 */
package com.eldatro.system;

public class AppConfig {

	public static String wechatAppId = "YOUR_WECHAT_APP_ID";
	
	public static int appCode = 10011;

}
