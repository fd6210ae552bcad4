/*
 * Runs the forgot-password screen. On creation it makes a random 32-character token, binds four
 * buttons to listener objects and requests a captcha image for that token. The listeners and
 * callbacks read and write this activity's package-visible fields, so mobile, verifyCode, token,
 * progressDialog and the countdown state are shared among them. A successful code request stores
 * the server reply in verifyCode and starts a one-second timer, and handler updates the send
 * button on the main thread.
 */
package com.eldatro.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatro.api.ValidateCodeApi;
import com.eldatro.main.R;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.RandomUtil;
import com.eldatro.utils.ToastUtils;

import java.util.Timer;

public class ForgetActivity extends Activity {

	/**
	 * Message.what values that handler tells apart: TIME_ADD_ONE refreshes the countdown label and
	 * TIME_SUB_ZERO ends the countdown.
	 */
	final static int TIME_ADD_ONE = 2000;  
	final static int TIME_SUB_ZERO = 1000; 
	
	EditText  editMobile;
	EditText  editCode;
	EditText  editCheck;
	EditText  editPassword;
	private Button btnBack;
	TextView  btnSendCode;
	Button  btnCode;
	Button  btnSubmit;
	String    mobile = null;
	ProgressDialog progressDialog = null;
	/**
	 * Seconds left on the send-code button. The handler resets it to 60 when the countdown ends,
	 * so the next countdown starts from a full minute.
	 */
	int  countdown = 60;
	Timer   timer;
	String   verifyCode = null;
	/**
	 * Replaced in onCreate by a random 32-character string. The same token goes with the
	 * captcha-image request and with the send-code request that carries the typed captcha.
	 */
	String token = "";

	private View.OnClickListener captchaClickListener = new ForgetCaptchaRefreshListener(this);

	private View.OnClickListener sendCodeClickListener = new ForgetSendCodeListener(this);

	private View.OnClickListener submitClickListener = new ForgetSubmitListener(this);

	private View.OnClickListener backClickListener = new ForgetCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		
		//随机生成token
		this.token = RandomUtil.randomString(32);

		initViews();
		
		// Requests the first captcha as soon as the screen opens. The captcha button repeats this
		// request with the same token.
		this.loadCaptcha();
	}


	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on the UI
	 * thread and may touch views that timer-thread code must not.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TIME_SUB_ZERO:
				// Countdown finished. This stops the timer, re-enables the button with a "get
				// again" label and resets countdown to 60 for a later send.
				ForgetActivity.this.timer.cancel();
				ForgetActivity.this.btnSendCode.setEnabled(true);
				ForgetActivity.this.btnSendCode.setText("再次获取");
				ForgetActivity.this.btnSendCode.setBackground(null);
				ForgetActivity.this.countdown = 60;
				break;
			case TIME_ADD_ONE:
				ForgetActivity.this.btnSendCode.setText(ForgetActivity.this.countdown + " 秒获取");
				ForgetActivity.this.btnSendCode.setBackgroundResource(R.drawable.corner_blue_on);
				break;
			}
		}
	};

	public void initViews() {
		
		this.editMobile = (EditText) this.findViewById(R.id.edit_mobile);
		this.editCode = (EditText) this.findViewById(R.id.edit_code);
		this.editCheck = (EditText) this.findViewById(R.id.edit_check);
		this.editPassword = (EditText) this.findViewById(R.id.edit_password);
		
		this.btnBack = (Button) this.findViewById(R.id.but_back);
		this.btnSendCode = (TextView) this.findViewById(R.id.but_get);
		this.btnCode = (Button) this.findViewById(R.id.but_code);
		this.btnSubmit = (Button) this.findViewById(R.id.but_enter);

		this.btnBack.setOnClickListener(this.backClickListener);
		this.btnSendCode.setOnClickListener(this.sendCodeClickListener);
		this.btnCode.setOnClickListener(this.captchaClickListener);
		this.btnSubmit.setOnClickListener(this.submitClickListener);
	}

	public void loadCaptcha() {
		// Returns with a toast when offline, so no progress dialog is opened without a request to
		// close it.
		boolean ok = NetworkUtils.isNetworkAvailable(this);
		if (!ok) {
			ToastUtils.show(ForgetActivity.this, "网络连接失败，请检查网络！");
			return;
		}

		this.showProgress();
		ValidateCodeApi.getValidateCodeImage(this.token, new ForgetCaptchaCallBack(this));
	}

	final void startCountdown() {
		this.timer = new Timer();
		// Delay 0 and period 1000 ms: the task runs at once, then every second.
		this.timer.schedule(new ForgetCountdownTask(this), 0, 1000);
	}

	final void showProgress() {
		// The dialog is indeterminate and cancelable. Each call replaces the field, so only the
		// most recent dialog can be dismissed through progressDialog.
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
}
