/*
 * Shows the splash screen and, depending on the stored member, sends either an automatic login or
 * a channel registration request, provided a network is available. Regardless of these requests, a
 * timer runs VersionCheckTask after the splash delay. goToMain opens MainActivity and closes this
 * screen.
 */
package com.eldatro.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.eldatro.api.MemberApi;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;

import java.util.Timer;

public class StartActivity extends Activity {
	
	//0 欢迎窗口停顿时间(毫秒)
	private int splashDelay = 3000;
	private boolean networkAvailable = false;
	/**
	 * Package-visible flags for the helper classes; this class only gives them their initial
	 * false.
	 */
	boolean updateAvailable = false;
	boolean loggedIn = false;
	private Timer splashTimer = null;
	//0 本地保存的渠道号
	private String channel = null;
	
	//0 消息处理程序
	@SuppressLint("HandlerLeak")
	Handler handler = new StartHandler(this);
	DialogInterface.OnClickListener dialogClickListener = new UpdateDialogOkListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		//-2.1 获取渠道号
		channel = AppPreferences.getToken(this);
		//-2.2 读取客户登录信息
		Members loginUser = AppPreferences.getLoginMember(this);
		//-2.3 判断当前是否存在可用的网络
		networkAvailable = NetworkUtils.isNetworkAvailable(this);
		//-2.4 判断当前是否登录用户，执行不同的加载任务
		if(loginUser != null && loginUser.getMobile() != null && loginUser.getPassword() != null)
			//0 已经登录，进行自动登录
			autoLoginWithAccount(loginUser.getMobile(), loginUser.getPassword());
		else {
			//0 没有登录，则提交渠道号
			submitChannel();
		}
		
		//-3 启动倒计时器
		startSplashTimer();
	}
	
	/**
	 * -3.1 发送自动登录请求
	 * @param mobile 用户输入帐号
	 * @param password 用户输入密码
	 */
	private void autoLoginWithAccount(String mobile, String password) {
		// Without a network no login is attempted.
		if(networkAvailable) {
			//0 渠道号为空时使用空字符串
			if(channel == null)
				channel = "";
			
			//0 发送登录信息
			MemberApi.login(mobile, password, channel, new MembersCallBack(this, password));
		}		
	}
	
	/**
	 * -2.4.2 发起请求到远程服务器，提交渠道号
	 */
	private void submitChannel() {
		// The token is read again here rather than reusing the value from onCreate.
		if(networkAvailable) {
			//0 重新读取渠道号
        	channel = AppPreferences.getToken(this);
        	//0 渠道号为空时使用空字符串
        	if(channel == null)
				channel = "";

        	//0 发送请求
            MemberApi.registerPush(0, channel, new IntegerCallBack(this));
		}
	}
	
	/**
	 * -3.2 启动页倒计时器，默认3秒
	 */
	private void startSplashTimer() {
		//0 开启启动页计时器	    
		splashTimer = new Timer();
		// Runs once after splashDelay, 3000 ms, on the timer's thread.
		splashTimer.schedule(new VersionCheckTask(this), splashDelay);
	}
	
	/**
	 * 跳转到主界面
	 */
	final void goToMain() {
		Intent home = new Intent();
		home.setClass(this, MainActivity.class);	
		startActivity(home);
		// Finishing removes the splash screen from the back stack.
		finish();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
}
