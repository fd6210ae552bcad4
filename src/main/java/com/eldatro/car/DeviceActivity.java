/*
 * Shows the bound device's number and the controls for changing or unbinding it. onCreate
 * registers the activity with ActivityStack, binds the views and attaches one listener object per
 * control, each holding this activity. A glass overlay holds the change, unbind and cancel
 * options. onResume hides it, so it starts closed every time the screen returns.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;

public class DeviceActivity extends Activity {
	
	private Members member = null;
	
	private Button backButton;								// 返回键
	private Button unbindButton;							// 解除绑定
	private TextView codeText;								// 显示设备编号
	
	RelativeLayout glassLayout;								// 阴影覆盖
	private TextView changeText;							// 更换OBD
	private TextView unbindText;							// 解除绑定
	private TextView cancelText;							// 取消解绑
	
	private ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device);
		// Registered in the shared ActivityStack, which keeps a reference to this screen.
		ActivityStack.getInstance().addActivity(this);
		
		member = AppPreferences.getLoginMember(this);
		
		// 初始化控件
		backButton = (Button) findViewById(R.id.but_back);
		unbindButton = (Button) findViewById(R.id.but_unbind);
		codeText = (TextView) findViewById(R.id.txt_code);
		glassLayout = (RelativeLayout) findViewById(R.id.lay_glass);
		changeText = (TextView) findViewById(R.id.txt_change);
		unbindText = (TextView) findViewById(R.id.txt_unbind);
		cancelText = (TextView) findViewById(R.id.txt_cancel);
		
		// 设置点击事件
		backButton.setOnClickListener(backListener);
		unbindButton.setOnClickListener(unbindListener);
		changeText.setOnClickListener(changeListener);
		unbindText.setOnClickListener(unbindTextListener);
		cancelText.setOnClickListener(cancelListener);
		
		// Dereferences member with no null check, so a logged-in member must be stored before this
		// screen opens.
		codeText.setText("设备编号：" + member.getDeviceId());
	}
	
	private View.OnClickListener backListener = new DeviceBackListener(this);
	/**
	 * The unbind button, the change text, the unbind text and the cancel text each get their own
	 * listener class.
	 */
	private View.OnClickListener unbindListener = new DeviceShowListener(this);
	private View.OnClickListener changeListener = new DeviceBindListener(this);
	private View.OnClickListener unbindTextListener = new DeviceUnbindListener(this);
	private View.OnClickListener cancelListener = new DeviceHideListener(this);
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Hides the overlay on every return, so an option chosen earlier does not leave it open.
		glassLayout.setVisibility(View.GONE);
	}
	

	

}
