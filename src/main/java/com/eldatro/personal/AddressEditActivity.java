/*
 * Edits one address. The screen starts either blank or, in modify mode, filled from an address
 * passed in the launching intent; saveAddress then creates a new entry and updateAddress changes
 * the existing one. Both paths check connectivity first, open a progress dialog, and hand the
 * request to AddressApi with a callback that is given this activity. The logged-in member is read
 * once, at creation.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldatro.api.AddressApi;
import com.eldatro.main.R;
import com.eldatro.model.Address;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class AddressEditActivity extends Activity {
	
	private Button backButton;
	private Button saveButton;
	
	EditText nameEdit;
	EditText addressEdit;
	EditText mobileEdit;
	
	ProgressDialog progressDialog = null;
	private Members member = null;
	Address address = null;
	int modifyMode = 0;
	
	private View.OnClickListener backListener = new AddressEditBackListener(this);
	private View.OnClickListener saveListener = new AddressSaveClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		member = AppPreferences.getLoginMember(this);
		
		Intent intent = getIntent();
		// modify defaults to 0 and only the value 1 turns on prefilling below; the address extra
		// may be absent, which gives null.
		modifyMode = intent.getIntExtra("modify", 0);
		address = (Address)intent.getSerializableExtra("address");
		
		backButton = (Button)findViewById(R.id.but_back);
		saveButton = (Button)findViewById(R.id.but_save);
		
		backButton.setOnClickListener(backListener);
		saveButton.setOnClickListener(saveListener);
		
		nameEdit = (EditText)findViewById(R.id.edit_name);
		addressEdit = (EditText)findViewById(R.id.edit_address);
		mobileEdit = (EditText)findViewById(R.id.edit_mobile);
		
		if ( modifyMode == 1 && address != null ){
			nameEdit.setText(address.getName());
			addressEdit.setText(address.getAddress());
			mobileEdit.setText(address.getMobile());
		}
	}
	
	private void showProgress(){
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}
	
	/**
	 * Reads member.getMemberId(), so it expects onCreate to have found a logged-in member; with no
	 * network it shows a toast and sends nothing.
	 */
	final void saveAddress( String name, String addressString, String mobile ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			AddressApi.addAddress( member.getMemberId(), name, addressString, mobile, new AddressAddCallback( this ) );
		}
	}
	
	final void updateAddress( String name, String addressString, String mobile ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			// Uses the address received from the intent, so it belongs to modify mode, where that
			// address is present.
			AddressApi.updateAddress( address.getAddressId(), name, addressString, mobile, new AddressUpdateCallback( this ) );
		}
	}

}
