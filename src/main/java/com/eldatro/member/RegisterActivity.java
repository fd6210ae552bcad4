/*
 * Runs the registration screen. It makes a random 32-character token, loads a captcha image on
 * start, offers a send-code button with a 60-second countdown, and has a submit button. Listener
 * and callback objects work through the package-visible fields: mobile and verifyCode carry state
 * from the send-code step to submit. countdown, timer and handler link RegisterCountdownTask on
 * the timer thread to RegisterHandler on the main thread. The privacy link opens PrivacyActivity,
 * and agreeCheckBox must be ticked before submit.
 */
package com.eldatro.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatro.api.ValidateCodeApi;
import com.eldatro.main.R;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.RandomUtil;
import com.eldatro.utils.ToastUtils;

import java.util.Timer;

public class RegisterActivity extends Activity {

	/**
	 * Message.what codes shared by RegisterCountdownTask and RegisterHandler: TIME_SUB_ZERO ends
	 * the countdown and TIME_ADD_ONE refreshes the label.
	 */
	final static int TIME_SUB_ZERO = 1000;
	final static int TIME_ADD_ONE = 2000;
	
	EditText   nameEdit;
	EditText  mobileEdit;
	EditText   codeEdit;
	EditText   checkEdit;
	EditText   passwordEdit;
	CheckBox  agreeCheckBox;
	private TextView  privacyLink;
	private Button    backButton;
	Button    sendCodeButton;
	Button    codeButton;
	Button    submitButton;
	Timer   timer;
	String    mobile = null;
	ProgressDialog progressDialog = null;
	/**
	 * RegisterCountdownTask lowers this by one each second, and RegisterHandler resets it to 60
	 * when it reaches zero.
	 */
	int  countdown = 60;
	/**
	 * RegisterSubmitListener requires this to be 6 characters long and equal to the typed SMS
	 * code.
	 */
	String   verifyCode = null;
	String token = "";
	
	private View.OnClickListener captchaClickListener = new RegisterCaptchaListener(this);
	
	private View.OnClickListener sendCodeClickListener = new RegisterSendCodeListener(this);
	
	private View.OnClickListener submitClickListener = new RegisterSubmitListener(this);
	
	private View.OnClickListener closeClickListener = new RegisterCloseListener(this);
	
	private View.OnClickListener privacyClickListener = new RegisterPrivacyListener(this);
	
	/**
	 * Created during field initialisation on the main thread, so messages posted from the timer
	 * thread are handled on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		//随机生成token
		this.token = RandomUtil.randomString(32);

		initViews();
		
		// Requests the first captcha right after the views are bound.
		this.loadCaptcha();
	}
	
	public void initViews() {
		this.nameEdit = (EditText) this.findViewById(R.id.edit_name);
		this.mobileEdit = (EditText) this.findViewById(R.id.edit_mobile);
		this.codeEdit = (EditText) this.findViewById(R.id.edit_code);
		this.checkEdit = (EditText) this.findViewById(R.id.edit_check);
		this.passwordEdit = (EditText) this.findViewById(R.id.edit_password);
		this.agreeCheckBox = (CheckBox) this.findViewById(R.id.checkBox);
		this.privacyLink = (TextView) this.findViewById(R.id.txt_link);
		this.backButton = (Button) this.findViewById(R.id.but_back);
		this.sendCodeButton = (Button) this.findViewById(R.id.but_get);
		this.codeButton = (Button) this.findViewById(R.id.but_code);
		this.submitButton = (Button) this.findViewById(R.id.but_enter);
		
		this.backButton.setOnClickListener(this.closeClickListener);
		this.sendCodeButton.setOnClickListener(this.sendCodeClickListener);
		this.codeButton.setOnClickListener(this.captchaClickListener);
		this.submitButton.setOnClickListener(this.submitClickListener);
		this.privacyLink.setOnClickListener(this.privacyClickListener);
	}
	
	public void loadCaptcha() {
		boolean ok = NetworkUtils.isNetworkAvailable(this);
		if (!ok) {
			ToastUtils.show(this, "网络连接失败，请检查网络！");
			return;
		}
		this.showProgress();
		ValidateCodeApi.getValidateCodeImage(this.token, new RegisterCaptchaCallBack(this));
	}
	
	final void startCountdown() {
		this.timer = new Timer();
		// Delay 0 and period 1000 ms: the first run at once takes countdown from 60 to 59 and
		// shows 59 seconds, then one tick follows each second.
		this.timer.schedule(new RegisterCountdownTask(this), 0, 1000);
	}
	
	final void showProgress() {
		// The dialog is cancelable. Each call replaces the field, so callbacks dismiss only the
		// most recent dialog.
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
}
