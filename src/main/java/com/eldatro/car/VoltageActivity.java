/*
 * Shows the car battery voltage reported by the bound device and lets the user toggle the member's
 * voltage-fault setting. onCreate registers a broadcast receiver for two actions. With a logged-in
 * member, it then requests a fresh reading and starts a one-shot timer whose task runs after
 * interval. The callbacks, the handler, the receiver and the timer task built here are all given
 * this activity, and the package-private methods are what they can call. A toggle sends
 * voltageFault through submitVoltageFault, and the value is stored locally only when
 * saveVoltageFault runs.
 */
package com.eldatro.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.api.DeviceControlApi;
import com.eldatro.api.VoltageApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Remote;
import com.eldatro.model.Voltage;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.DateUtils;
import com.eldatro.utils.LineGraphicView;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class VoltageActivity extends Activity {

	private Button backButton;
	private Button switchButton;
	private TextView stateView;
	private TextView voltageView;
	private TextView dateView;
	private LineGraphicView graphView;
	
	private BroadcastReceiver receiver = null;
	Members member = null;
	ProgressDialog progressDialog = null;
	private Timer timer = null;

	/**
	 * voltageFault is the value being requested, 1 for on and anything else for off.
	 */
	int voltageFault = 0;
	/**
	 * lastFault holds the value of the request in flight, and saveVoltageFault stores only this
	 * value.
	 */
	private int lastFault = 0;
	/**
	 * Only one toggle request is in flight at a time; submitVoltageFault sends nothing while this
	 * is true.
	 */
	boolean requested = false;
	/**
	 * This is in milliseconds, so the refresh task runs once, 5 seconds after the check request.
	 */
	private int interval = 5 * 1000;
	Remote remote = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new VoltageMessageHandler(this);

	private View.OnClickListener backClickListener = new VoltageBackListener(this);
	private View.OnClickListener switchClickListener = new VoltageToggleListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voltage);

		member = AppPreferences.getLoginMember(this);
		backButton = (Button) this.findViewById(R.id.but_back);
		switchButton = (Button) findViewById(R.id.but_switch);
		backButton.setOnClickListener(backClickListener);
		switchButton.setOnClickListener(switchClickListener);

		stateView = (TextView) this.findViewById(R.id.txt_state);
		voltageView = (TextView) this.findViewById(R.id.txt_voltage);
		dateView = (TextView) this.findViewById(R.id.txt_date);
		graphView = (LineGraphicView) findViewById(R.id.view_lg);

		voltageView.setText("");
		dateView.setText("");
		registerVoltageReceiver();

		if (member != null) {
			loadVoltage();
			// This is read after loadVoltage, so the button reflects the saved setting even when
			// the device check is skipped.
			voltageFault = member.getVoltageFault();
			if (voltageFault == 1) {
				switchButton.setBackgroundResource(R.drawable.setting1);
			}
		}
	}

	private void loadVoltage() {
		// A device ID shorter than 5 characters after trimming counts as no bound device, and then
		// no request or timer starts.
		if (member.getDeviceId() == null || member.getDeviceId().trim().length() < 5) {
			ToastUtils.show(this, "没找到绑定的智能盒");
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
		} else {
			showProgress();
			startTimer();
			VoltageApi.sendVoltageCheckRequest(member.getDeviceId(), new VoltageCheckCallback(this));
		}
	}

	final void submitVoltageFault() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			// When offline, the pending toggle is reverted to the saved value, so the next attempt
			// starts from it.
			voltageFault = member.getVoltageFault();
		} else {
			if (!requested) {
				requested = true;
				// The snapshot means a later change to voltageFault cannot alter what
				// saveVoltageFault stores for this request.
				lastFault = voltageFault;
				DeviceControlApi.updateBatteryFault(member.getMemberId(), member.getDeviceId(), voltageFault, new VoltageSetCallback(this));
			}
		}
	}

	final void showCheckFailed() {
		if (progressDialog != null)
			progressDialog.dismiss();

		stateView.setText("检测失败");
		// Cancelling stops the pending refresh task after a failed check, and null marks that no
		// timer is active.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	final void saveVoltageFault() {
		// Persists the value of the request, then redraws the button from it: 1 uses setting1 and
		// anything else uses setting0.
		member.setVoltageFault(lastFault);
		AppPreferences.saveLoginMember(this, member);
		
		if (lastFault == 1) {
			switchButton.setBackgroundResource(R.drawable.setting1);
		} else {
			switchButton.setBackgroundResource(R.drawable.setting0);
		}
	}

	final void showVoltages(List<Voltage> voltageList) {
		ArrayList<Double> values = new ArrayList<Double>();
		ArrayList<String> labels = new ArrayList<String>();

		// With no data the graph still gets 7 points, each -1.0 with an empty label.
		if (voltageList == null || voltageList.size() < 1) {
			values.add(-1.0);
			values.add(-1.0);
			values.add(-1.0);
			values.add(-1.0);
			values.add(-1.0);
			values.add(-1.0);
			values.add(-1.0);
			labels.add("");
			labels.add("");
			labels.add("");
			labels.add("");
			labels.add("");
			labels.add("");
			labels.add("");
		} else {
			// Only the first non-empty list fills remote, from entry 0; later lists do not
			// overwrite it.
			if (remote == null) {
				remote = new Remote();
				remote.setContent(voltageList.get(0).getVoltage() + "");
				remote.setTypeName(voltageList.get(0).getRecordTime());
				this.refreshRemoteInfo();
			}

			// The graph always gets 7 points. For example, 3 records give 3 real values followed
			// by 4 entries of -1.0 with blank labels.
			for (int i = 0; i < 7; i++) {
				if (voltageList.size() > i) {
					values.add(Double.valueOf(voltageList.get(i).getVoltage()));
					// For a record time laid out as yyyy-MM-dd..., characters 5 to 9 give MM-dd.
					labels.add(voltageList.get(i).getRecordTime().substring(5, 10));
				} else {
					values.add(-1.0);
					labels.add("");
				}
			}
		}

		graphView.setVisibility(View.VISIBLE);
		graphView.setData(values, labels, 20, 5);
	}

	private void registerVoltageReceiver() {
		receiver = new VoltageRemoteReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("MESSAGE_VOLTAGE_FAULT");
		filter.addAction("VOLTAGE_CHECK_REQUEST");
		this.registerReceiver(this.receiver, filter);
	}

	private void startTimer() {
		timer = new Timer();
		timer.schedule(new VoltageRefreshTask(this), interval);
	}

	final void refreshRemoteInfo() {
		if (remote == null || remote.getContent() == null)
			return;

		String voltageState = "电压异常";
		String updateState = "(更新于 今天 "  + DateUtils.getCurrentTime() +")";
		String voltageText = "当前电压：" + remote.getContent() + "V";
		try {
			// For example, "12.6" counts as normal, while "9.8", "15" or text that does not parse
			// stays abnormal. A parse error also skips the time check below.
			if (remote.getContent() != null && Double.parseDouble(remote.getContent()) > 10 && Double.parseDouble(remote.getContent()) < 15) {
				voltageState = "电压正常";
			}
			// A type name longer than 10 characters is read as a record time. It replaces today's
			// time and switches the label to the recent-voltage wording.
			if (remote.getTypeName() != null && remote.getTypeName().length() > 10) {
				updateState = "(更新于 " + remote.getTypeName() + ")";
				voltageText = "最近电压：" + remote.getContent() + "V";
			}
		} catch (Exception ignore) {
		}

		stateView.setText(voltageState);
		voltageView.setText(voltageText);
		dateView.setText(updateState);
	}

	/***
	 * 查询电压历史记录
	 */
	final void queryVoltageHistory() {
		VoltageApi.getVoltageList(member.getMemberId(), new VoltageLoadCallback(this));
	}

	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	/*
	 * 释放资源
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// This pairs with the receiver registration in onCreate.
		this.unregisterReceiver(this.receiver);
	}

}
