/*
 * One edit screen serves three vehicle fields, chosen by the "typeId" extra: 1 is the frame
 * number, 2 the engine number and any other value the mileage. onCreate loads the member and the
 * saved vehicle, wires the buttons, and refreshView sets the title, label, hint and current value
 * for that type. Each save method reads the value field, shows a progress dialog and calls the
 * matching VehicleApi update with its own callback object.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatro.api.VehicleApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

public class VehicleCommomActivity extends Activity {

	private Button backButton;
	private Button enterButton;
	private TextView titleView;
	private TextView notesView;
	private Members member = null;
	EditText contentEdit;
	String value = null;
	Vehicle vehicle = null;
	int typeId = 0;
	/**
	 * refreshView replaces hint, and saveMileage reuses it as the toast text when the input does
	 * not parse.
	 */
	String hint = "设填写行驶里程";
	ProgressDialog progressDialog = null;
	
	private View.OnClickListener backClickListener = new VehicleCommonBackListener(this);
	private View.OnClickListener enterClickListener =new VehicleCommonSubmitListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_commom);
		
		member = AppPreferences.getLoginMember(this);
		vehicle = AppPreferences.getVehicle(this);
		
		backButton = (Button) findViewById(R.id.but_back);
		enterButton = (Button) findViewById(R.id.but_enter);
		titleView = (TextView) findViewById(R.id.txt_title);
		notesView = (TextView) findViewById(R.id.txt_notes);
		contentEdit = (EditText) findViewById(R.id.txt_content);
		
		backButton.setOnClickListener(backClickListener);
		enterButton.setOnClickListener(enterClickListener);
		
		typeId = getIntent().getIntExtra("typeId", 0);
		refreshView();
	}

	private void refreshView() {
		if (typeId == 1) {
			this.hint = "请填写车架号";
			titleView.setText("设置车架号");
			notesView.setText("车架号：");
			contentEdit.setHint("请填写车架号");
			if(this.vehicle != null && vehicle.getFrameCode() != null)
				contentEdit.setText(vehicle.getFrameCode());
		} else if (typeId == 2) {
			this.hint = "请填写发动机号";
			titleView.setText("设置发动机号");
			notesView.setText("发动机号：");
			contentEdit.setHint("请填写发动机号");
			if(this.vehicle != null && vehicle.getEngineCode() != null)
				contentEdit.setText(vehicle.getEngineCode());
		} else {
			this.hint = "请填写行驶里程";
			titleView.setText("设置行驶里程");
			notesView.setText("行驶里程(km)：");
			contentEdit.setHint("请填写行驶里程");
			// A mileage of 0 or less is treated as unset, so the field stays empty and shows only
			// its hint.
			if(this.vehicle != null && vehicle.getMileage() > 0)
				contentEdit.setText(vehicle.getMileage() + "");
		}
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	/**
	 * value must be set before this runs; a value that is not a whole number shows the screen's
	 * hint and sends no request.
	 */
	final void saveMileage() {
		int mileage;
		try {
			// For example, "12000" saves 12000, while "12.5" or "12k" throws and shows the hint. A
			// null value throws the same exception.
			mileage = Integer.parseInt(this.value);
		} catch (NumberFormatException e) {
			ToastUtils.showHint(this, this.hint);
			return;
		}
		showProgress();
		// The parsed int is sent rather than the raw text. The frame and engine codes below are
		// passed exactly as typed.
		VehicleApi.updateVehicleMileage(member.getMemberId(), mileage, new VehicleMileageSaveCallback(this));
	}
	final void saveFrameCode(){
		showProgress();
		// The frame code goes out with no format check; saveEngineCode does the same for the
		// engine code.
		VehicleApi.updateVehicleFrameCode(member.getMemberId(), this.value, new VehicleFrameCodeSaveCallback(this));
	}
	final void saveEngineCode() {
		showProgress();		
		VehicleApi.updateVehicleEngineCode(member.getMemberId(), this.value, new EngineCodeSaveCallback(this));
	}
	
	
}
