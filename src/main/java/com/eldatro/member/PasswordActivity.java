/*
 * Runs the change-password screen. On creation it reads the logged-in member from AppPreferences,
 * makes a random 32-character token, binds the code and old/new password fields, and requests a
 * captcha image. The back, captcha and submit buttons go to separate listener objects, which reach
 * the package-visible fields and call loadCaptcha or showProgress. progressDialog lives in a field
 * so code outside this class can dismiss the dialog that showProgress opened.
 */
package com.eldatro.member;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldatro.api.ValidateCodeApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.RandomUtil;
import com.eldatro.utils.ToastUtils;

public class PasswordActivity extends Activity {

	EditText   oldPasswordEdit;
	
	EditText   newPasswordEdit;
	
	EditText codeEdit;
	
	private Button     backButton;
	
	Button  codeButton;
	
	Button   submitButton;
	
	ProgressDialog  progressDialog = null;
	
	/**
	 * Read once in onCreate and not refreshed while the screen is open.
	 */
	Members  member = null;
	
	/**
	 * Replaced in onCreate by a random 32-character string, so each screen instance requests
	 * captchas with its own token.
	 */
	private String token = "";
	
	private View.OnClickListener codeClickListener = new PasswordCaptchaListener(this);
	
	private View.OnClickListener submitClickListener = new PasswordSubmitListener(this);
	
	private View.OnClickListener closeClickListener = new PasswordCloseListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		
		this.member = AppPreferences.getLoginMember(this);
		
		//随机生成token
		this.token = RandomUtil.randomString(32);
		
		this.initViews();
		
		// loadCaptcha checks the network first and opens the progress dialog only when a request
		// is actually sent.
		this.loadCaptcha();
	}
		
	public void initViews() {
		this.codeEdit = (EditText) this.findViewById(R.id.edit_code);
		this.oldPasswordEdit = (EditText) this.findViewById(R.id.edit_password0);
		this.newPasswordEdit = (EditText) this.findViewById(R.id.edit_password1);
		this.backButton = (Button) this.findViewById(R.id.but_back);
		this.codeButton = (Button) this.findViewById(R.id.but_code);
		this.submitButton = (Button) this.findViewById(R.id.but_enter);
		
		this.backButton.setOnClickListener(this.closeClickListener);
		this.codeButton.setOnClickListener(this.codeClickListener);
		this.submitButton.setOnClickListener(this.submitClickListener);
	}
	
	public void loadCaptcha() {
		boolean ok = NetworkUtils.isNetworkAvailable(this);
		if (!ok) {
			ToastUtils.show(this, "网络连接失败，请检查网络！");
			return;
		}
		this.showProgress();
		ValidateCodeApi.getValidateCodeImage(this.token, new PasswordCaptchaCallBack(this));
	}
	
	final void showProgress() {
		// Each call replaces the previous dialog reference.
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
}
