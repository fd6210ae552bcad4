/*
 * Settings screen that shows the bound bank card, toggles automatic updates, checks for and
 * downloads a new version, and gates password change and logout behind a login check. On open, any
 * cached card from AppPreferences is shown first, then loadCard requests a fresh copy through
 * CardApi. A card returned under request code 100 replaces it. The update path is checkUpdate,
 * then HelpApi with a version callback, then downloadUpdate, which starts a download thread and
 * shows its progress dialog. The shared handler, dialog listeners, card, autoUpdate and
 * progressDialog are package-visible so the helper classes built with this activity can use them.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.api.CardApi;
import com.eldatro.api.HelpApi;
import com.eldatro.main.R;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Card;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.io.File;

/**
 * 设置：银行卡、修改密码、版本更新、自动更新开关、关于、退出登录
 */
public class PersonalSettingActivity extends Activity {
	
	private Button backButton;
	Button updateButton;
	private TextView cardText;
	
	/**
	 * showProgress reassigns this field, so only the most recently opened dialog is reachable
	 * through it.
	 */
	ProgressDialog progressDialog = null;
	private Members member = null;
	/**
	 * Stays null when no card is cached or returned; bindCard must not run while it is null.
	 */
	Card card = null;
	/**
	 * Defaults to 1 but is overwritten in onCreate. 1 selects the setting1 drawable and any other
	 * value selects setting0.
	 */
	int autoUpdate = 1;
	
	/**
	 * Created at field initialization with this activity, so it exists before onCreate and is
	 * available to the download thread.
	 */
	Handler handler = new PersonalSettingDownloadHandler(this);
	// 退出登录对话框的确定按钮
	DialogInterface.OnClickListener logoutConfirmListener = new PersonalSettingLogoutConfirmListener(this);
	// 版本更新对话框的确定按钮
	DialogInterface.OnClickListener updateConfirmListener = new PersonalSettingNetworkUpdateListener(this);
	/**
	 * Shared dismiss action for dialogs that need no further step.
	 */
	DialogInterface.OnClickListener dismissListener = new PersonalSettingDialogListener(this);

	/**
	 * The card is loaded only when a member exists. A cached card is shown immediately, and the
	 * network refresh still runs even when nothing was cached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting);
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		updateButton = (Button)findViewById(R.id.but_update);
		cardText = (TextView)findViewById(R.id.txt_account);
		
		backButton.setOnClickListener(new PersonalSettingCloseListener(this));
		updateButton.setOnClickListener(new PersonalSettingToggleListener(this));
		findViewById(R.id.lay_card).setOnClickListener(new PersonalSettingCardClickListener(this));
		findViewById(R.id.lay_password).setOnClickListener(new PersonalSettingPasswordListener(this));
		findViewById(R.id.lay_update).setOnClickListener(new PersonalSettingCheckUpdateListener(this));
		findViewById(R.id.lay_about).setOnClickListener(new PersonalSettingAboutListener(this));
		findViewById(R.id.lay_exit).setOnClickListener(new PersonalSettingLogoutListener(this));
		
		autoUpdate = AppPreferences.getUpdateApp(this);
		updateButton.setBackgroundResource( autoUpdate == 1 ? R.drawable.setting1 : R.drawable.setting0 );
		
		if ( member != null ){
			card = AppPreferences.getCard(this);
			if ( card != null )
				bindCard();
			loadCard();
		}
	}
	
	/**
	 * Offline, it shows a toast and the cached card, if any, stays displayed. Online, it opens the
	 * progress dialog and asks CardApi for this member's card.
	 */
	private void loadCard(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			CardApi.getCard( member.getMemberId(), new PersonalSettingCardCallback( this ) );
		}
	}
	
	/**
	 * Joins the bank name and account with one space. For example, a bank name "ABC" and account
	 * "6222" give "ABC 6222".
	 */
	final void bindCard(){
		cardText.setText( card.getBankName() + " " + card.getAccounts() );
	}
	
	/**
	 * 未登录时打开登录页并返回 false
	 */
	final boolean isLoggedIn(){
		// The member is reloaded on every call, so a login finished on the login screen is seen on
		// the next click.
		member = AppPreferences.getLoginMember(this);
		if ( member != null )
			return true;
		startActivity( new Intent(this, LoginActivity.class) );
		return false;
	}
	
	/**
	 * Offline, it shows a toast only. Online, it opens the progress dialog and asks HelpApi for
	 * the current Android version.
	 */
	final void checkUpdate(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			HelpApi.getAndroidVersion( new PersonalSettingVersionCallback( this ) );
		}
	}
	
	/**
	 * The horizontal dialog cannot be cancelled by the user and is handed to the download thread
	 * together with this activity.
	 */
	final void downloadUpdate(){
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
		dialog.setMessage("正在下载...");
		dialog.setCancelable(false);
		dialog.show();
		new PersonalSettingDownloadThread( this, dialog ).start();
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK starts the installer as its own task; the MIME type marks the file as
	 * an Android package.
	 */
	final void installApk( File file ){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType( Uri.fromFile(file), "application/vnd.android.package-archive" );
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		startActivity(intent);
	}
	
	private void showProgress(){
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}

	/**
	 * Only code 100 with an OK result and an intent is handled. A null card extra leaves the
	 * previous card on screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( requestCode == 100 && resultCode == RESULT_OK && data != null ){
			card = (Card)data.getSerializableExtra("card");
			if ( card != null )
				bindCard();
		}
	}

}
