/*
 * Shows civilized-driving statistics for the logged-in member. onCreate binds the text views, then
 * requests the figures through EvaluatingApi with a callback that holds this activity, showing a
 * progress dialog first. showCivilize writes a Civilize result into the views. Nothing is
 * requested when no member is stored or no network is available.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.api.EvaluatingApi;
import com.eldatro.main.R;
import com.eldatro.model.Civilize;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class CivilizedActivity extends Activity {
	
	private Members member = null;
	
	private Button backButton;
	
	private TextView bonusText;										// 单位：万
	private TextView partakeText;
	private TextView mileageText;
	private TextView brakeText;
	private TextView accelerateText;
	private TextView fatigueText;
	private TextView nightText;
	
	ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_civilize);
		
		// Read before initViews; the request further down needs its member id.
		member = AppPreferences.getLoginMember(this);
		
		// 初始化控件
		backButton = (Button) findViewById(R.id.but_back);
		
		// 设置点击事件
		backButton.setOnClickListener(backListener);
		
		initViews();
		
		// With no logged-in member the fields keep their layout defaults.
		if(member!=null)
			loadCivilize();
		
	}
	
	private View.OnClickListener backListener = new CivilizedBackListener(this);
	
	/*
	 * (non-Javadoc)
	 * @see 文明驾车控件初始化
	 */
	private void initViews(){
		bonusText = (TextView) findViewById(R.id.txt_bonus);
		partakeText = (TextView) findViewById(R.id.txt_partake);
		mileageText = (TextView) findViewById(R.id.txt_mileage);
		brakeText = (TextView) findViewById(R.id.txt_brake);
		accelerateText = (TextView) findViewById(R.id.txt_oil);
		fatigueText = (TextView) findViewById(R.id.txt_fatigue);
		nightText = (TextView) findViewById(R.id.txt_night);
	}
	
	/*
	 * (non-Javadoc)
	 * @see 加载文明驾车数据
	 */
	private void loadCivilize(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this, "没有可用网络，请检查！");
		} else {
			showProgress();
			// The progress dialog is shown before this call and is not dismissed in this class.
			EvaluatingApi.getCivilizeResult(member.getMemberId(), new CivilizedCallBack(this));
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see显示文明驾车内容
	 */
	final void showCivilize(Civilize civilize){
		// The bonus gets the 万 suffix and the partake count gets 人; the other five figures are
		// shown as bare numbers.
		bonusText.setText(civilize.getBonus()+"万");
		partakeText.setText(civilize.getPartake()+"人");
		mileageText.setText(civilize.getMileage()+"");
		brakeText.setText(civilize.getBrake()+"");
		accelerateText.setText(civilize.getAccelerate()+"");
		fatigueText.setText(civilize.getFatigue()+"");
		nightText.setText(civilize.getNight()+"");
	}
	
	private void showProgress(){
		// Kept in a package-visible field so code outside this class can dismiss it.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
}
