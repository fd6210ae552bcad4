/*
 * Shows and changes the device's safe-temperature alert: a switch and the stored alert value,
 * taken from the logged-in member. Each onResume reloads the member from AppPreferences and
 * redraws the switch, the overlay and the value text. submitSetting sends the current switch and
 * alert value to DeviceControlApi and keeps the sent switch in modifiedSwitch. saveWaterSwitch
 * then writes that value into the member, saves it to preferences and redraws. Click handling
 * lives in separate listener classes that hold this activity.
 */
package com.eldatro.car;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatro.api.DeviceControlApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class CheckSettingActivity extends Activity {
	
	Members member = null;
	private Button backButton;							// 返回按钮
	
	Button switchButton;								// 安全温度开关切换
	
	RelativeLayout glassLayout;							// 阴影覆盖
	
	LinearLayout settingLayout;							// 点击设置预警值
	
	int waterSwitch = 0;								// 0:关闭，1:打开
	private int modifiedSwitch = 0;						// 保存设置数据暂时保存
	
	boolean requesting = false;							// 请求中不重复提交
	
	private TextView settingText;						// 设置预警值
	
	/**
	 * Alert temperature in °C copied from the member; it is sent unchanged along with the switch.
	 */
	int warnTemp = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_setting);
		backButton = (Button) findViewById(R.id.but_back);
		switchButton = (Button) findViewById(R.id.but_switch);
		settingLayout = (LinearLayout) findViewById(R.id.lay_setting);
		glassLayout = (RelativeLayout) findViewById(R.id.lay_glass);
		settingText = (TextView) findViewById(R.id.txt_set);
		
		backButton.setOnClickListener(backListener);
		switchButton.setOnClickListener(switchListener);
		settingLayout.setOnClickListener(settingListener);
	}
	
	/**
	 * These are field initializers, so they run before onCreate and receive this before any view
	 * is bound.
	 */
	private View.OnClickListener backListener = new SettingCloseListener(this);
	private View.OnClickListener switchListener = new WaterSwitchToggleListener(this);
	private View.OnClickListener settingListener = new OpenWarnListener(this);
	
	/*
	 * 刷新页面
	 */
	private void refreshView(){
		// Needs a non-null member, which onResume checks before calling.
		waterSwitch = member.getWaterSwitch();
		warnTemp = member.getWarnTemp();
		// With the switch on, the overlay is hidden and the value row can be tapped; otherwise the
		// overlay covers it and the row is disabled.
		if (waterSwitch == 1) {
			switchButton.setBackgroundResource(R.drawable.setting1);
			glassLayout.setVisibility(View.GONE);
			settingLayout.setEnabled(true);
		} else {
			switchButton.setBackgroundResource(R.drawable.setting0);
			glassLayout.setVisibility(View.VISIBLE);
			settingLayout.setEnabled(false);
		}
		// For example, 105 shows "105°C", while 0 or a negative value shows the not-set text.
		if(warnTemp>0){
			settingText.setText(warnTemp+"°C");
		}
		else{
			settingText.setText("未设置");
		}
	}
	
	// 提交变更
	final void submitSetting() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			// Without a network the toggled value is dropped by reloading it from the member; the
			// view itself is not redrawn here.
			waterSwitch = member.getWaterSwitch();
		} else {
			if (requesting == false) {
				requesting = true;
				// Keeps the value actually sent, so saveWaterSwitch stores that value even if
				// waterSwitch changes before the reply.
				modifiedSwitch = waterSwitch;
				DeviceControlApi.updateWaterTemperature(member.getMemberId(), member.getDeviceId(), waterSwitch, warnTemp, 
						new WaterSwitchSetCallBack(this));
			}
		}
	}
	
	// 保存数据
	final void saveWaterSwitch(){
		// Redraws the same way refreshView does but leaves the alert value text as it is.
		member.setWaterSwitch(modifiedSwitch);
		AppPreferences.saveLoginMember(this, member);
		if (modifiedSwitch == 1) {
			switchButton.setBackgroundResource(R.drawable.setting1);
			glassLayout.setVisibility(View.GONE);
			settingLayout.setEnabled(true);
		} else {
			switchButton.setBackgroundResource(R.drawable.setting0);
			glassLayout.setVisibility(View.VISIBLE);
			settingLayout.setEnabled(false);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume so changes saved while the screen was hidden are shown.
		member = AppPreferences.getLoginMember(this);
		if(member!=null){
			refreshView();
		}
	}
}
