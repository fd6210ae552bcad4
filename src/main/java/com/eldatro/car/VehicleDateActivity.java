/*
 * Lets the user pick the vehicle's inspection date and sends it to the server. onCreate loads the
 * member and the vehicle and wires the buttons to DateBackListener and DateConfirmListener.
 * saveCheckupDate takes a date string, checks the preconditions and calls
 * VehicleApi.updateVehicleCheckup. The same date string is also handed to CheckupSaveCallback
 * along with this activity.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.eldatro.api.VehicleApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class VehicleDateActivity extends Activity {
	
	private Button backButton;
	private Button enterButton;
	DatePicker datePicker;
	ProgressDialog progressDialog = null;

	private Members member = null;
	Vehicle vehicle = null;
	
	private View.OnClickListener backClickListener = new DateBackListener(this);
	private View.OnClickListener enterClickListener = new DateConfirmListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_date);
		
		member = AppPreferences.getLoginMember(this);
		vehicle = AppPreferences.getVehicle(this);
		
		backButton = (Button) findViewById(R.id.but_back);
		enterButton = (Button) findViewById(R.id.but_enter);
		datePicker = (DatePicker) findViewById(R.id.datePicker);

		backButton.setOnClickListener(backClickListener);
		enterButton.setOnClickListener(enterClickListener);
		
		if(vehicle != null)
			validateCheckup();
	}

	private void validateCheckup() {
		if(vehicle.getCheckup() != null && vehicle.getCheckup().length() < 9){
			return;
		}
	}

	final void saveCheckupDate(String date) {
		// Without a logged-in member nothing is sent and no message is shown.
		if (member == null)
			return;

		// The network is checked before the dialog opens, so an offline tap shows only a toast.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			return;
		}

		showProgress();
		VehicleApi.updateVehicleCheckup(member.getMemberId(), date, new CheckupSaveCallback(this, date));
	}

	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

}
