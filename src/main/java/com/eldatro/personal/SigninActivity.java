/*
 * Daily sign-in screen that shows the consecutive-day count and seven stamp images, and submits a
 * sign-in through SigninApi. On open, the stamps are drawn for 0 days, and when a member exists
 * the current streak is requested with SigninStatusCallback. Signing in goes through performSignIn
 * with SigninResultCallback. signedDays, glassShown, the glass layer and the progress dialog are
 * package-visible so the listener and callback classes built with this activity can update them,
 * and updateStamps redraws from signedDays.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.api.SigninApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 每日签到：显示连续签到天数（一周7个印章），签到成功后显示提示层
 */
public class SigninActivity extends Activity {
	
	private Button backButton;
	Button signButton;
	View glassLayout;
	private TextView daysText;
	/**
	 * Slot i is filled from stampIds[i] in onCreate, so both arrays must keep the same length and
	 * order.
	 */
	private ImageView[] stamps = new ImageView[7];
	private int[] stampIds = { R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7 };
	
	/**
	 * Null when not logged in; then no streak request is sent, and performSignIn dereferences it
	 * without checking.
	 */
	private Members member = null;
	ProgressDialog progressDialog = null;
	/**
	 * Starts at 0, so the first draw shows zero days until the status callback supplies a value.
	 */
	int signedDays = 0;
	// 提示层显示时为 true，拦截触摸
	boolean glassShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin);
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		signButton = (Button)findViewById(R.id.but_sign);
		glassLayout = findViewById(R.id.lay_glass);
		daysText = (TextView)findViewById(R.id.txt_days);
		for (int i = 0; i < stamps.length; i++)
			stamps[i] = (ImageView)findViewById(stampIds[i]);
		
		backButton.setOnClickListener(new SigninCloseListener(this));
		signButton.setOnClickListener(new SigninSubmitListener(this));
		glassLayout.setOnTouchListener(new SigninTouchListener(this));
		findViewById(R.id.lay_success).setOnClickListener(new SigninHideListener(this));
		
		// Drawn before the network request, so the page shows a valid zero state even offline.
		updateStamps();
		if ( member != null ){
			if ( !NetworkUtils.isNetworkAvailable(this) ){
				ToastUtils.show(this, "没有可用网络，请检查！");
			}else{
				showProgress();
				SigninApi.getSuccessiveSigninDays( member.getMemberId(), new SigninStatusCallback( this ) );
			}
		}
	}
	
	/**
	 * Offline, it shows a toast only. Online, it opens a cancelable progress dialog and submits
	 * the sign-in for this member.
	 */
	final void performSignIn(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			SigninApi.memberSignin( member.getMemberId(), new SigninResultCallback( this ) );
		}
	}
	
	/**
	 * 显示连续签到天数，前 signedDays 个印章（最多7个）点亮
	 */
	final void updateStamps(){
		daysText.setText( "已连续签到" + signedDays + "天" );
		// Values above 7 light all seven stamps while the text still shows the full count. For
		// example, 3 lights indices 0 to 2, and 10 lights all seven with the text 10. Resource 0
		// leaves a stamp with no image.
		for (int i = 0; i < stamps.length; i++)
			stamps[i].setImageResource( i < signedDays ? R.drawable.star : 0 );
	}
	
	/**
	 * Each call reassigns progressDialog, so only the latest dialog is reachable through the
	 * field.
	 */
	private void showProgress(){
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}

}
