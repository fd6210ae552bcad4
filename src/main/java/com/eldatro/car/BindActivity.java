/*
 * Lets the logged-in member bind a device by entering a device id and password, or by scanning a
 * code that fills in the device id. Separate listener classes receive the activity and call its
 * package-private methods to check the camera permission, show progress and send a bind or
 * bind-and-register request. A scan result comes back through onActivityResult with request code
 * 100. The city sent with each request is read once in onCreate.
 */
package com.eldatro.car;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

public class BindActivity extends Activity {
	
	private Button backButton;
	private Button bindButton;
	private Button scanButton;
	
	/**
	 * These fields are package-private, so the listener and callback classes in this package can
	 * reach them.
	 */
	LinearLayout bindLayout;
	LinearLayout successLayout;
	
	LinearLayout buttonLayout;
	
	EditText passwordEdit;
	EditText deviceEdit;
	
	private TextView titleView;
	
	Members member = null;
	/**
	 * Sent with every bind request; fixed once onCreate has run.
	 */
	private String city = "";
	
	ProgressDialog progressDialog = null;
	
	private View.OnClickListener bindClickListener = new BindSubmitListener(
			BindActivity.this);
	
	private View.OnClickListener backClickListener = new BindBackListener(
			BindActivity.this);
	
	private View.OnClickListener scanClickListener = new BindScanListener(
			BindActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		
		member = AppPreferences.getLoginMember(this);
		
		city = AppPreferences.getLocalCity(this);
		// Fallback used when no local city is stored in preferences.
		if(city == null)
			city = "佛山";
		
		bindLayout = (LinearLayout)findViewById(R.id.lay_bind);
		successLayout = (LinearLayout)findViewById(R.id.lay_success);
		buttonLayout = (LinearLayout)findViewById(R.id.lay_button);
		
		backButton = (Button) findViewById(R.id.but_back);
		bindButton = (Button) findViewById(R.id.but_bind);
		scanButton = (Button) findViewById(R.id.but_scan);
		
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		
		deviceEdit = (EditText) findViewById(R.id.edit_device);
		
		titleView = (TextView) findViewById(R.id.txt_title);
		
		backButton.setOnClickListener(backClickListener);
		bindButton.setOnClickListener(bindClickListener);
		scanButton.setOnClickListener(scanClickListener);
		
		// An optional "title" extra replaces the layout's default title.
		String title = getIntent().getStringExtra("title");
		if(title != null)
			titleView.setText(title);
	}
	
	// Returns true when the camera permission was missing and had to be requested
	final boolean requestCameraPermission(){
		boolean result = true;
				
		if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so the grant is not known when this returns; a true
            // result means the user is being asked now.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }else{
        	result = false;
        }
		
		return result;
	}
	
	final void bindDevice(String deviceId,String password) {
		Log.e("ddd", "bindDevice=======================================");
		// The callback keeps the device id so it is available when the response arrives;
		// member must be non-null here.
		MemberApi.bindDevice(member.getMemberId(), deviceId, city, password, new BindDeviceCallback(BindActivity.this,deviceId));
	}
	
	final void bindDeviceAndRegister(String deviceId,String password,String token) {
		// Same as bindDevice but also sends the token for the register-and-bind request.
		MemberApi.bindDeviceAndRegister(member.getMemberId(), deviceId, city, password, token, new BindDeviceAndRegisterCallback(BindActivity.this,deviceId));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A result with request code 100 carries the scanned text in the "codedContent" extra; any
		// other request code is ignored.
		switch (requestCode) {
			case 100: {
				// A cancelled scan or a null intent leaves the device field unchanged.
				if(resultCode == RESULT_OK){
					if(data == null)
						return;  
					
					String codeText = data.getStringExtra("codedContent");
					Bitmap codeBitmap = (Bitmap) data.getParcelableExtra("codedBitmap");
					
					if(codeText != null)
						deviceEdit.setText(codeText);
				}
				
				break;
			}
		}
	}
	
	final void showProgress() {
		// Indeterminate and cancelable by the user; it is kept in a field so the code that handles
		// the response can dismiss it.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
}
