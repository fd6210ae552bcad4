/*
 * Shows a driving evaluation for the logged-in member over the last queryDays days. onCreate binds
 * the views and, when a member exists, requests the evaluation through EvaluatingApi with a
 * callback holding this activity, behind a progress dialog. showEvaluation fills the text fields
 * from the evaluating field and then animates a dial pointer to the score. The evaluating field
 * must be set before showEvaluation runs, or nothing is shown.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.api.EvaluatingApi;
import com.eldatro.main.R;
import com.eldatro.model.Evaluating;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.math.BigDecimal;

public class DriveActivity extends Activity {
	
	private Members member = null;
	
	private Button backButton;
	
	private TextView daysText;
	private TextView scoreText;
	private TextView assessText;
	private TextView speedText;
	private TextView idlingText;
	private TextView quickenText;
	private TextView brakeText;
	private TextView mileageText;
	private ImageView pointerImage;
	
	private Animation pointerAnimation;
	
	Evaluating evaluating = null;
	ProgressDialog progressDialog = null;
	/**
	 * Always 7 here, and it is passed as the query window in days.
	 */
	private int queryDays = 7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drive);
		
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button) findViewById(R.id.but_back);
		daysText = (TextView) findViewById(R.id.txt_days);
		scoreText = (TextView) findViewById(R.id.txt_score);
		assessText = (TextView) findViewById(R.id.txt_show);
		speedText = (TextView) findViewById(R.id.txt_speed);
		idlingText = (TextView) findViewById(R.id.txt_idling);
		quickenText = (TextView) findViewById(R.id.txt_oil);
		brakeText = (TextView) findViewById(R.id.txt_brake);
		mileageText = (TextView) findViewById(R.id.txt_mileage);
		pointerImage = (ImageView) findViewById(R.id.img_pointer);
		
		backButton.setOnClickListener(backListener);
		
		if(member!=null)
			loadEvaluation();
		
		
	}
	
	private View.OnClickListener backListener = new DriveBackListener(this);
	
	/*
	 * (non-Javadoc)
	 * @see 加载驾车评估
	 */
	private void loadEvaluation(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this, "没有可用网络，请检查！");
		} else {
			showProgress();
			// The dialog opened just above stays until it is dismissed outside this class.
			EvaluatingApi.getDriveEvaluating(member.getMemberId(), queryDays, new DriveEvaluatingCallBack(this));
		}
	}
	
	// 显示驾车评估
	final void showEvaluation(){
		// A null evaluation leaves every view as it was and starts no animation.
		if(evaluating!=null){
			daysText.setText(evaluating.getDays()+"");
			scoreText.setText(evaluating.getScore()+"");
			assessText.setText(evaluating.getAssess());
			speedText.setText(evaluating.getSpeed()+" km");
			idlingText.setText(evaluating.getIdling()+" %");
			// Acceleration and braking counts are shown per ten kilometres; speed and mileage are
			// shown in km.
			quickenText.setText(evaluating.getQuicken()+" 次 /十公里");
			brakeText.setText(evaluating.getBrake()+" 次 /十公里");
			mileageText.setText(evaluating.getMileage()+" km");
			rotatePointer();
		}
	}
	
	// 按分数在 288 度表盘上旋转指针
	private void rotatePointer(){
		// The score goes through its string form into BigDecimal, so a score that doesn't print as
		// a plain number makes the constructor throw.
		String scStr = evaluating.getScore()+"";
		BigDecimal score = new BigDecimal(scStr);
		BigDecimal full= new BigDecimal("100");
		// Rounds up to two decimals before scaling. For 86.5, 0.865 becomes 0.87, and 0.87 × 288 =
		// 250.56°; 100 gives 1.00 × 288 = 288°.
		BigDecimal rate = score.divide(full, 2, BigDecimal.ROUND_UP);
		BigDecimal sweep= new BigDecimal("288");
		BigDecimal angle = rate.multiply(sweep);
		// Rotates about the image's centre, from 0 to the score's angle.
		pointerAnimation = new RotateAnimation(0, angle.floatValue(), 
	    		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// setFillAfter keeps the pointer at the final angle. The sweep lasts two seconds, starts
		// one second late and runs at constant speed.
		pointerAnimation.setFillAfter(true);
		pointerAnimation.setDuration(2000);
		pointerAnimation.setStartOffset(1000);
		pointerAnimation.setInterpolator(new LinearInterpolator());
		pointerImage.startAnimation(pointerAnimation);
	}
	
	private void showProgress(){
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

}
