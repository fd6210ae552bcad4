/*
 * Profile screen that loads the logged-in member, shows nickname, sex, birthday and portrait, and
 * attaches a separate listener object to each row and panel button. Each listener is built with
 * this activity, and the package-private fields and final methods let classes in the same package
 * reach the panels, animations, member and progress dialog. Sex and birthday changes go to
 * MemberApi directly. A new portrait follows camera or gallery, then onActivityResult, which
 * writes a cached PNG, then uploadPortrait. The nickname comes back through onActivityResult under
 * code 100.
 */
package com.eldatro.personal;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 个人资料：头像、昵称、性别、生日，三个从底部滑出的选择面板
 */
public class PersonalInfoActivity extends Activity {
	
	private Button backButton;
	/**
	 * Receives a placeholder background in onCreate and later the decoded bitmap from
	 * onActivityResult.
	 */
	View avatarLayout;
	private TextView nicknameText;
	TextView sexText;
	TextView birthdayText;
	DatePicker datePicker;
	View datePickerLayout;
	View sexPickerLayout;
	View photoLayout;
	/**
	 * Built once in onCreate; both last 200 ms.
	 */
	Animation slideUpAnimation;
	Animation slideDownAnimation;
	
	/**
	 * Null when nobody is logged in. The update methods dereference it without checking, so they
	 * must run only after a member was loaded.
	 */
	Members member = null;
	/**
	 * Assigned by uploadPortrait; package visibility lets other classes in this package reach the
	 * open dialog.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * Order matters: the member is read first, then views are bound and listeners attached, then
	 * the animations are built, and only then are the labels filled when a member exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		avatarLayout = findViewById(R.id.head);
		nicknameText = (TextView)findViewById(R.id.txt_nickname);
		sexText = (TextView)findViewById(R.id.txt_sex);
		birthdayText = (TextView)findViewById(R.id.txt_birthday);
		datePicker = (DatePicker)findViewById(R.id.datePicker);
		datePickerLayout = findViewById(R.id.lay_date);
		sexPickerLayout = findViewById(R.id.lay_sex0);
		photoLayout = findViewById(R.id.lay_photo);
		
		// Each listener receives this activity, which is how it reaches the package-visible views
		// and methods.
		backButton.setOnClickListener(new PersonalInfoBackListener(this));
		findViewById(R.id.lay_head).setOnClickListener(new ShowPhotoPanelListener(this));
		findViewById(R.id.lay_name).setOnClickListener(new OpenNameEditListener(this));
		findViewById(R.id.lay_sex).setOnClickListener(new ShowSexPickerListener(this));
		findViewById(R.id.lay_birthday).setOnClickListener(new ShowDatePickerListener(this));
		findViewById(R.id.txt_photo).setOnClickListener(new TakePhotoListener(this));
		findViewById(R.id.txt_scan).setOnClickListener(new PickPhotoListener(this));
		findViewById(R.id.txt_cancel1).setOnClickListener(new HidePhotoPanelListener(this));
		findViewById(R.id.txt_man).setOnClickListener(new SelectMaleListener(this));
		findViewById(R.id.txt_woman).setOnClickListener(new SelectFemaleListener(this));
		findViewById(R.id.txt_cancel2).setOnClickListener(new HideSexPickerListener(this));
		findViewById(R.id.txt_enter).setOnClickListener(new DateConfirmListener(this));
		findViewById(R.id.txt_cancel3).setOnClickListener(new HideDatePickerListener(this));
		
		// 面板从自身高度以下滑入、滑出
		slideUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		// Neither animation moves on X; only the Y offset changes, relative to the panel's own
		// height.
		slideUpAnimation.setDuration(200);
		slideDownAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		slideDownAnimation.setDuration(200);
		
		if ( member != null ){
			nicknameText.setText(member.getNickname());
			sexText.setText(member.getSex());
			birthdayText.setText(member.getBirthday());
			// Placeholder first, so something is shown while Glide loads asynchronously into the
			// PortraitTarget. String concatenation turns a null portrait into the literal text
			// null at the end of the address.
			avatarLayout.setBackgroundResource(R.drawable.icon48);
			Glide.with(this).load("http://m.shop.example" + member.getPortrait()).into(new PortraitTarget(this));
		}
	}
	
	/**
	 * Offline, it shows a toast and sends nothing. Online, it sends memberId and the new value
	 * with a SaveSexCallback that holds this activity and the same value. No progress dialog is
	 * shown, and the label is not changed here.
	 */
	final void updateSex( String sex ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			MemberApi.updateSex( member.getMemberId(), sex, new SaveSexCallback( this, sex ) );
		}
	}
	
	/**
	 * Same flow as updateSex, applied to the birthday string, with SaveBirthdayCallback carrying
	 * the value.
	 */
	final void updateBirthday( String birthday ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			MemberApi.updateBirthday( member.getMemberId(), birthday, new SaveBirthdayCallback( this, birthday ) );
		}
	}
	
	// Returns true when the permission was missing and had to be requested
	final boolean requestCameraPermission(){
		return requestPermission( Manifest.permission.CAMERA, 101 );
	}
	
	/**
	 * Same contract as the camera check, but for reading external storage, with request code 102.
	 */
	final boolean requestStoragePermission(){
		return requestPermission( Manifest.permission.READ_EXTERNAL_STORAGE, 102 );
	}
	
	/**
	 * Issues a request only when the permission is not yet granted, and returns true in that case.
	 * It returns false when the permission is already held, so the caller can go straight on.
	 */
	private boolean requestPermission( String permission, int requestCode ){
		if ( ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ){
			ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
			return true;
		}
		return false;
	}
	
	/**
	 * Request code 200. With no output URI set, the camera returns only a small thumbnail Bitmap
	 * in the data extra, which onActivityResult reads.
	 */
	final void openCamera(){
		startActivityForResult( new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 200 );
	}
	
	/**
	 * Request code 201; the chosen image's content URI comes back as the result intent's data.
	 */
	final void openGallery(){
		startActivityForResult( new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 201 );
	}

	/**
	 * Cancelled results and a null intent are ignored for every request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( resultCode != RESULT_OK || data == null )
			return;
		// Code 100 carries the edited nickname. It updates both the label and the in-memory
		// member, then returns before any image handling.
		if ( requestCode == 100 ){
			nicknameText.setText( data.getStringExtra("nickname") );
			member.setNickname( data.getStringExtra("nickname") );
			return;
		}
		// Every code except 100 reaches here. For example, 200 takes the thumbnail branch, while
		// 201 or any other code decodes the returned URI as a stream. Any exception, such as a
		// missing extra or a failed decode, ends in the failure toast and no upload.
		try {
			// 拍照返回缩略图，相册返回图片地址
			Bitmap bitmap = requestCode == 200 ? (Bitmap)data.getExtras().get("data")
					: BitmapFactory.decodeStream( getContentResolver().openInputStream(data.getData()) );
			// The same cache file name is used every time, so each new portrait overwrites the
			// previous one before upload.
			File file = new File( getCacheDir(), "portrait.png" );
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect. If decodeStream returned
			// null, this line throws and the catch block shows the failure toast.
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
			out.close();
			// The preview changes before upload, so the new image shows even when the upload is
			// skipped offline or fails later.
			avatarLayout.setBackground( new BitmapDrawable(getResources(), bitmap) );
			uploadPortrait(file);
		} catch (Exception e) {
			ToastUtils.show(this, "处理失败，请重试！");
		}
	}
	
	/**
	 * Offline, it shows a toast only and the cached file stays in place. Online, it shows a
	 * cancelable indeterminate dialog, then hands the file to MemberApi.updatePortrait with a
	 * SavePortraitCallback built on this activity.
	 */
	private void uploadPortrait( File file ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
			MemberApi.updatePortrait( member.getMemberId(), file, new SavePortraitCallback( this ) );
		}
	}

}
