/*
 * Shows the login form, pre-filled with the mobile and password of the member saved in
 * AppPreferences, and binds the close, login, forgot-password and register buttons to listener
 * objects. doLogin sends the credentials with the token stored in preferences, or an empty string
 * if none, and also passes the typed password to LoginCallBack. startTimeout schedules one
 * LoginTimeoutTask after millis, and onDestroy cancels that timer. notifyLoginSuccess broadcasts
 * "MESSAGE_LOGIN_SUCCESS" only when preferences hold a logged-in member.
 */
package com.eldatro.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

import java.util.Timer;

public class LoginActivity extends Activity {

	private Button closeButton;
	
	private Button loginButton;

	private Button forgetButton;
	
	private Button registerButton;
	
	private Members member = null;

	ProgressDialog progressDialog = null;

	/**
	 * Login timeout: 15 × 1000 = 15000 ms, used by startTimeout as a one-shot delay.
	 */
	private int millis = 15 * 1000;

	Timer timer = null;

	/**
	 * Read from preferences in onCreate. A null value is replaced with "" so the login request
	 * always gets a string.
	 */
	private String token = null;

	EditText mobileEdit;

	EditText passwordEdit;

	boolean hasNewVersion = false;

	private View.OnClickListener loginClickListener = new LoginClickListener(this);

	private View.OnClickListener forgetClickListener = new OpenForgetPasswordListener(this);

	private View.OnClickListener registerClickListener = new OpenRegisterListener(this);

	private View.OnClickListener closeClickListener = new LoginCloseListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_login);
		
		this.token = AppPreferences.getToken(this);
		if (this.token == null) {
			this.token = "";
		}

		this.mobileEdit = (EditText) this.findViewById(R.id.edit_mobile);
		this.passwordEdit = (EditText) this.findViewById(R.id.edit_password);
		
		this.closeButton = (Button) this.findViewById(R.id.but_close);
		this.loginButton = (Button) this.findViewById(R.id.but_login);
		this.forgetButton = (Button) this.findViewById(R.id.but_forget);
		this.registerButton = (Button) this.findViewById(R.id.but_register);
		
		this.closeButton.setOnClickListener(this.closeClickListener);
		this.loginButton.setOnClickListener(this.loginClickListener);
		this.forgetButton.setOnClickListener(this.forgetClickListener);
		this.registerButton.setOnClickListener(this.registerClickListener);
		
		// Each field is filled on its own, so a saved member with a mobile but no password fills
		// only the mobile field.
		this.member = AppPreferences.getLoginMember(LoginActivity.this);
		if (this.member != null && this.member.getMobile() != null) {
			this.mobileEdit.setText(this.member.getMobile());
		}
		if (this.member != null && this.member.getPassword() != null) {
			this.passwordEdit.setText(this.member.getPassword());
		}
	}
	
	final void doLogin(String mobile, String password) {
		// The password goes to the callback as well as to the request.
		MemberApi.login(mobile, password, token, new LoginCallBack(this, password));
	}

	final void startTimeout() {
		this.timer = new Timer();
		// Runs once with no repeat. Each call creates a new Timer and replaces the field, so
		// onDestroy cancels only the most recent one.
		this.timer.schedule(new LoginTimeoutTask(this), this.millis);
	}
	
	final void notifyLoginSuccess() {
		// Reads preferences again instead of using member, so the broadcast reflects what has been
		// saved since the screen opened.
		Members mb = AppPreferences.getLoginMember(this);
		if (mb != null) {
			Intent intent = new Intent("MESSAGE_LOGIN_SUCCESS");
			this.sendBroadcast(intent);			
		}
	}

	final void showProgress() {
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	DialogInterface.OnClickListener dialogListener = new LoginExitDialogListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Cancelling stops a pending timeout from firing after the screen is gone. Setting the
		// field to null makes a later check skip it.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}
}
