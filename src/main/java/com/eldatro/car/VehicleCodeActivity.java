/*
 * Lets the user enter a plate number as a two-character city prefix followed by the rest. onCreate
 * loads the logged-in member and the saved vehicle from AppPreferences, wires the back, city and
 * enter buttons to listener objects, and pre-fills both parts from the saved plate. A city chosen
 * on another screen arrives through onNewIntent, which replaces cityCode and the button label.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;

public class VehicleCodeActivity extends Activity {

	private Button backButton;
	private Button cityButton;
	private Button enterButton;
	/**
	 * This default prefix is kept when the saved plate is missing or too short.
	 */
	String cityCode = "粤B";
	EditText codeEdit;
	String plateCode = null;
	Members member = null;
	Vehicle vehicle = null;
	ProgressDialog progressDialog = null;

	private View.OnClickListener backClickListener = new VehicleCodeBackListener(this);
	private View.OnClickListener cityClickListener = new VehicleCodeProvinceListener(this);
	private View.OnClickListener enterClickListener = new VehiclePlateSubmitListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_code);
		
		member = AppPreferences.getLoginMember(this);
		vehicle = AppPreferences.getVehicle(this);

		backButton = (Button) findViewById(R.id.but_back);
		cityButton = (Button) findViewById(R.id.but_city);
		enterButton = (Button) findViewById(R.id.but_enter);
		codeEdit = (EditText) findViewById(R.id.txt_code);

		backButton.setOnClickListener(backClickListener);
		cityButton.setOnClickListener(cityClickListener);
		enterButton.setOnClickListener(enterClickListener);
		
		// The length check makes sure something follows the prefix. For example, "粤B12345" splits
		// into "粤B" on the button and "12345" in the field.
		if(vehicle != null && vehicle.getPlateCode() != null && vehicle.getPlateCode().length() > 2){
			cityButton.setText(vehicle.getPlateCode().substring(0, 2));
			cityCode = vehicle.getPlateCode().substring(0, 2);
			codeEdit.setText(vehicle.getPlateCode().substring(2));
		}
	}

	final void showProgress() {
		// Opens an indeterminate, cancelable dialog and keeps it in the field so it can be
		// dismissed later.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		cityCode = intent.getStringExtra("cityCode");
		// The button label always mirrors cityCode, so the two stay in step after a city is
		// picked.
		cityButton.setText(this.cityCode);
	}

}
