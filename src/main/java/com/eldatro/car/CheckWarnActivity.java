/*
 * Lets the user choose the alert temperature on a slider and submit it with the alert switch
 * forced on. Slider steps map linearly to degrees: temperature = 90 + (int)(step ×
 * degreesPerStep). On create, the slider starts at 100°C and then moves to the member's stored
 * value when that value is above 90. onProgressChanged keeps warnTemp and the label in step with
 * the slider. submitWarnTemp sends the value through DeviceControlApi, and separate listener
 * classes handle the back and confirm buttons.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.eldatro.api.DeviceControlApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class CheckWarnActivity extends Activity implements OnSeekBarChangeListener {
	
	/**
	 * Each slider step is 0.4 °C, so 25 steps span 10 °C.
	 */
	private double degreesPerStep = 0.4;				// 0.4度/步
	private Button backButton;							// 返回按钮
	private Button enterButton;							// 确认按钮
	private SeekBar warnSeekBar;						// 预警值设置滑块
	private TextView tempText;							// 预警值（温度）显示
	
	Members member = null;								// 会员
	ProgressDialog progressDialog = null;				// 提交设置对话框
	boolean submitting = false;							// 提交更新中
	
	int warnTemp = 0;									// 预警值（温度）

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_warn);
		
		member = AppPreferences.getLoginMember(this);
		// 初始化控件
		backButton = (Button) findViewById(R.id.but_back);
		enterButton = (Button) findViewById(R.id.but_enter);
		
		// 设置点击事件
		backButton.setOnClickListener(backListener);
		enterButton.setOnClickListener(enterListener);
		
		tempText = (TextView) findViewById(R.id.txt_number);
		warnSeekBar = (SeekBar) findViewById(R.id.seekBar);
		warnSeekBar.setOnSeekBarChangeListener(this);
		
		// 默认值设置90度加上滚动比例
		warnSeekBar.setProgress(25);
		// Matches the 25 steps set just above: 90 + 25 × 0.4 = 100.
		tempText.setText("100°C");
		if(member!=null){
			refreshWarnTemp();
		}
	}
	
	// 返回按钮
	private android.view.View.OnClickListener backListener = new WarnCloseListener(this);
	
	// 提交按钮
	private android.view.View.OnClickListener enterListener = new CheckWarnSubmitListener(this);
	
	/*
	 * (non-Javadoc)
	 * @see 刷新预警可视显示
	 */
	private void refreshWarnTemp(){
		// Values of 90 or below leave the default 100°C in place, shown and sent, because they
		// cannot be placed on the slider.
		if(member.getWarnTemp()>90){
			warnTemp = member.getWarnTemp();
			// Inverts the step formula. For 110 °C, (110 − 90) / 0.4 = 50 steps; setProgress then
			// runs onProgressChanged, which rebuilds warnTemp as 90 + (int)(50 × 0.4) = 110.
			int prog = (int)((warnTemp-90)/degreesPerStep);
			warnSeekBar.setProgress(prog);
			tempText.setText(warnTemp + "°C");
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see 提交预警设置
	 */
	final void submitWarnTemp(){
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
		} else {
			// While submitting is true, further taps do nothing, so one request is in flight at a
			// time.
			if (submitting == false) {
				submitting = true;
				showProgress();
				// The switch argument is always 1, so submitting a value also turns the alert on.
				DeviceControlApi.updateWaterTemperature(member.getMemberId(), member.getDeviceId(), 1, warnTemp, 
						new CheckWarnSetCallBack(this));
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see 显示进度条
	 */
	private void showProgress() {
		// Indeterminate and cancelable, so the user can dismiss it with back.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
		// Runs for code-driven setProgress calls as well as drags, so warnTemp always mirrors the
		// slider.
		warnTemp = 90 + (int) (progress * degreesPerStep);	// 温度更新
        tempText.setText(warnTemp + "°C");					// 显示预警温度
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
	
}
