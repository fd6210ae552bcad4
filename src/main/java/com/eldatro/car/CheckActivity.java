/*
 * Runs a vehicle check screen with an animated image, a scrolling message view and two buttons
 * that reappear when a run ends. A java.util.Timer drives ProgressTask and, through
 * scheduleTimeout, a TimeoutTask. A broadcast receiver listens for two actions, and a handler is
 * bound to the activity. A run ends in one of four ways: flameout, completion, timeout or a failed
 * send. Each of these stops the messages, cancels the timer, restores the resting image and shows
 * the buttons again. onDestroy unregisters the receiver and cancels any timer that is still
 * running.
 */
package com.eldatro.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;
import com.eldatro.utils.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class CheckActivity extends Activity {

	ImageView checkImage;

	Button checkButton;

	Button resultButton;
	private Button closeButton;
	private Button settingButton;

	TextView percentText;

	VerticalScrollTextView messageView;

	/**
	 * Holds 30 frames that play an01 up to an15, show an15 twice, then play back down to an01, so
	 * looping through the list swings the animation back and forth.
	 */
	List<Integer> frameIds = null;
	
	Timer timer = null;
	int frameIndex = 0;
	/**
	 * Read by scheduleTimeout; each extra loop cuts 5000 ms from the wait.
	 */
	int loopCount = 0;
	
	Members member = null;

	private BroadcastReceiver receiver = null;

	int tickCount = 0;
	
	boolean checkRunning = false;
	boolean timeoutScheduled = false;
	
	List<String> logMessages = new ArrayList<String>();
	
	/**
	 * A Handler created as a field binds to the UI thread's looper, so messages posted to it run
	 * where views can be changed.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CheckHandler(CheckActivity.this);

	private View.OnClickListener checkClickListener = new CheckStartListener(
			CheckActivity.this);

	private View.OnClickListener resultClickListener = new OpenResultListener(
			CheckActivity.this);

	private View.OnClickListener settingClickListener = new OpenSettingListener(
			CheckActivity.this);

	private View.OnClickListener closeClickListener = new CloseClickListener(
			CheckActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check);

		member = AppPreferences.getLoginMember(this);

		checkImage = (ImageView) findViewById(R.id.img_check);

		closeButton = (Button) findViewById(R.id.but_close);
		checkButton = (Button) findViewById(R.id.but_check);

		resultButton = (Button) findViewById(R.id.but_result);
		settingButton = (Button) findViewById(R.id.but_setting);

		percentText = (TextView) findViewById(R.id.txt_percent);
		messageView = (VerticalScrollTextView) findViewById(R.id.txt_msg);

		closeButton.setOnClickListener(closeClickListener);
		checkButton.setOnClickListener(checkClickListener);
		resultButton.setOnClickListener(resultClickListener);
		settingButton.setOnClickListener(settingClickListener);

		registerCheckReceiver();

		initFrames();
	}

	private void initFrames() {
		frameIds = new ArrayList<Integer>();
		frameIds.add(R.drawable.an01);
		frameIds.add(R.drawable.an02);
		frameIds.add(R.drawable.an03);
		frameIds.add(R.drawable.an04);
		frameIds.add(R.drawable.an05);
		frameIds.add(R.drawable.an06);
		frameIds.add(R.drawable.an07);
		frameIds.add(R.drawable.an08);
		frameIds.add(R.drawable.an09);
		frameIds.add(R.drawable.an10);
		frameIds.add(R.drawable.an11);
		frameIds.add(R.drawable.an12);

		frameIds.add(R.drawable.an13);
		frameIds.add(R.drawable.an14);
		frameIds.add(R.drawable.an15);
		frameIds.add(R.drawable.an15);
		
		frameIds.add(R.drawable.an14);
		frameIds.add(R.drawable.an13);
		frameIds.add(R.drawable.an12);
		frameIds.add(R.drawable.an11);
		frameIds.add(R.drawable.an10);
		frameIds.add(R.drawable.an09);
		frameIds.add(R.drawable.an08);
		frameIds.add(R.drawable.an07);
		frameIds.add(R.drawable.an06);
		frameIds.add(R.drawable.an05);
		frameIds.add(R.drawable.an04);
		frameIds.add(R.drawable.an03);
		frameIds.add(R.drawable.an02);
		frameIds.add(R.drawable.an01);
	}

	final void startTimer() {
		timer = new Timer();
		// Timer tasks run on the Timer's own background thread. The first run comes after 100 ms,
		// and later runs come every 180 ms measured from the previous run.
		timer.schedule(new ProgressTask(CheckActivity.this), 100, 180);
	}

	// Waits less with every loop; completes at once when no time is left
	final void scheduleTimeout(){
		// Delay is 10000 ms with no loops, 5000 ms after one, and 0 or less from two on, which
		// completes the check at once.
		int delay = 10000 - 5000 * loopCount;
		
		if(delay <= 0)
			onCheckComplete();
		else{
			// Runs on the progress timer, so the finishing methods and onDestroy cancel it too.
			if (timer != null)
				timer.schedule(new TimeoutTask(CheckActivity.this), delay);
		}
	}
	
	/**
	 * Unlike completion and timeout, a flameout clears the percentage instead of showing 100%.
	 */
	final void onFlameout(){
		Log.e("dddd", "flameoutProcess----------------------------:");
		
		messageView.stop();
		messageView.setCurrentText("车辆处在熄火状态，请点火后重新体检");

		percentText.setText("");
		
		// Cancelling the timer also drops any pending TimeoutTask scheduled on it. Nulling the
		// field makes scheduleTimeout skip scheduling, and a cancelled Timer cannot be reused, so
		// startTimer creates a new one.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		checkButton.setText("重新体检 ");
		resultButton.setText("最近体检结果");
		
		// an0 is the resting image; it is not one of the animation frames.
		checkImage.setBackgroundResource(R.drawable.an0);

		resultButton.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.VISIBLE);
	}

	/**
	 * This is the only ending that opens the result screen; it also labels the result button as
	 * the fresh result rather than the latest one.
	 */
	final void onCheckComplete() {
		Log.e("dddd", "checkTime----------------------------:");
		
		messageView.stop();
		messageView.setCurrentText("处理完成！");

		percentText.setText("100%");
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		// The result screen loads the member's last check from the server, so it shows whatever
		// record the server holds at that moment.
		Intent intent = new Intent(CheckActivity.this, CheckResultActivity.class);
		startActivity(intent);
		
		checkButton.setText("重新体检 ");
		resultButton.setText("体检结果");
		
		checkImage.setBackgroundResource(R.drawable.an0);

		resultButton.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * A timeout shows 100% and a toast, then offers the latest earlier result.
	 */
	final void onTimeout(){
		Log.e("dddd", "timeOutProcess----------------------------:");
		
		messageView.stop();
		messageView.setCurrentText("体检超时，没有获取到体检数据");

		percentText.setText("100%");
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		ToastUtils.showToast(this, "体检超时，没有获取到体检数据");
		
		checkImage.setBackgroundResource(R.drawable.an0);
		
		checkButton.setText("重新体检 ");
		resultButton.setText("最近体检结果");
		
		resultButton.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.VISIBLE);
	}

	private void registerCheckReceiver() {
		receiver = new CheckRemoteReceiver(CheckActivity.this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("MESSAGE_CAR_CHECK");
		filter.addAction("VEHICLE_CHECK_REQUEST");

		// The receiver is registered once in onCreate, which pairs with the single
		// unregisterReceiver call in onDestroy.
		registerReceiver(receiver, filter);
	}
	
	/**
	 * Unlike the other endings, this one leaves the check button text and the percentage
	 * unchanged.
	 */
	final void onSendFailed(){
		messageView.stop();
		ToastUtils.showToast(this, "体检指令发送失败，请重试！");
		messageView.setCurrentText("体检指令发送失败，请重试！");
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		resultButton.setText("最近体检结果");
		
		checkImage.setBackgroundResource(R.drawable.an0);

		resultButton.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns 13 lines: one send line, then six pairs that alternate a waiting line with a warning
	 * that the car may be switched off.
	 */
	final List<String> getSendingMessages(){
		List<String> messages = new ArrayList<String>();
		
		messages.add("给安行智能盒子发送体检指令...");
		messages.add("等待安行智能盒子回应...");
		messages.add("车辆可能处于熄火状态或者通信不畅");
		messages.add("等待安行智能盒子回应...");
		messages.add("车辆可能处于熄火状态或者通信不畅");
		messages.add("等待安行智能盒子回应...");
		messages.add("车辆可能处于熄火状态或者通信不畅");
		messages.add("等待安行智能盒子回应...");
		messages.add("车辆可能处于熄火状态或者通信不畅");
		messages.add("等待安行智能盒子回应...");
		messages.add("车辆可能处于熄火状态或者通信不畅");
		messages.add("等待安行智能盒子回应...");
		messages.add("车辆可能处于熄火状态或者通信不畅");
		
		return messages;
	}
	
	/**
	 * Returns 22 lines in the order the systems are checked; the last line is the same text that
	 * onCheckComplete shows.
	 */
	final List<String> getCheckMessages(){
		List<String> messages = new ArrayList<String>();
		
		messages.add("车辆处于点火状态");
		messages.add("启动体检进程...");
		messages.add("启动体检进程...完成");
		messages.add("加载体检数据库...");
		messages.add("加载体检数据库...完成");
		messages.add("正在检测动力系统...");
		messages.add("正在检测动力系统...完成");
		messages.add("正在检测电气系统...");
		messages.add("正在检测电气系统...完成");
		messages.add("正在检测变速系统...");
		messages.add("正在检测变速系统...完成");
		messages.add("正在检测车身系统...");
		messages.add("正在检测车身系统...完成");
		messages.add("正在检测其他系统...");
		messages.add("正在检测其他系统...完成");
		messages.add("正在分析检测数据...");
		messages.add("正在分析检测数据...");
		messages.add("正在分析检测数据...完成");
		messages.add("正在生成检测报告...");
		messages.add("正在生成检测报告...");
		messages.add("正在生成检测报告...完成");
		messages.add("处理完成！");
		
		return messages;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. It is safe here only because onCreate always registers one.
		unregisterReceiver(receiver);

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
