/*
 * Shows the logged-in member's most recent vehicle check. onCreate binds the views and, when a
 * member is stored, requests the last check behind a progress dialog. The response reaches the
 * activity through CheckResultCallBack. showResult then reads the `result` field, so that field
 * must be set before it is called. The fault row opens the fault list and stays disabled until a
 * result reports at least one fault.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.VehicleCheckApi;
import com.eldatro.main.R;
import com.eldatro.model.Check;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

public class CheckResultActivity extends Activity{
	
	private Button backButton;
	
    private TextView timeText;
    
    private TextView airFlowText;
    private TextView airPressureText;
    private TextView airHumidityText;
    private TextView coldTempText;
    
    private TextView oilPressureText;
    private TextView airOpenText;
    private TextView ergOpenText;
    private TextView fireTimeText;
    
    private TextView steamPressureText;
    private TextView washControlText;
    private TextView railsPressureText;
    private TextView b1s1TempText;
    
    private TextView faultText;
    private LinearLayout faultLayout;
    
    private Members member = null;
	
	/**
	 * Must be non-null before showResult runs, because every line of showResult dereferences it.
	 */
	Check result = null;
	
	ProgressDialog progressDialog = null;
    
	private View.OnClickListener backClickListener = new ResultCloseListener(
			CheckResultActivity.this);

	private View.OnClickListener faultClickListener = new OpenFaultListener(
			CheckResultActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_result);
		
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);
		
		bindViews();
		
		if(member != null)
			loadResult();
	}
	
	private void bindViews(){
		timeText = (TextView)findViewById(R.id.txt_time);
	    
	    airFlowText = (TextView)findViewById(R.id.txt_airFlow);
	    airPressureText = (TextView)findViewById(R.id.txt_airPressure);
	    airHumidityText = (TextView)findViewById(R.id.txt_airHumidity);
	    coldTempText = (TextView)findViewById(R.id.txt_coldTemp);
	    
	    oilPressureText = (TextView)findViewById(R.id.txt_oilPressure);
	    airOpenText = (TextView)findViewById(R.id.txt_airOpen);
	    ergOpenText = (TextView)findViewById(R.id.txt_ergOpen);
	    fireTimeText = (TextView)findViewById(R.id.txt_fireTime);
	    
	    steamPressureText = (TextView)findViewById(R.id.txt_steamPressure);
	    washControlText = (TextView)findViewById(R.id.txt_washControl);
	    railsPressureText = (TextView)findViewById(R.id.txt_railsPressure);
	    b1s1TempText = (TextView)findViewById(R.id.txt_b1s1Temp);
	    
	    faultText = (TextView)findViewById(R.id.txt_fault);
	    
		faultLayout = (LinearLayout)findViewById(R.id.lay_fault);
		faultLayout.setOnClickListener(faultClickListener);
		// Starts disabled so the fault row cannot be tapped before a result with faults has
		// loaded.
		faultLayout.setEnabled(false);
	}
	
	private void loadResult() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(CheckResultActivity.this, "没有可用网络，请检查！");
		} else {
			showProgress();
			
			VehicleCheckApi.getLastCheck(member.getMemberId(), new CheckResultCallBack(CheckResultActivity.this));
		}
	}
	
	final void showResult() {
		Log.e("ddddd", "check.getAirOpen()---："+result.getAirOpen());
		
		// Copies the record time into the stored vehicle and saves it back, so the preferences
		// also keep the last check time. This step is skipped when no vehicle is stored.
		Vehicle vehicle = AppPreferences.getVehicle(CheckResultActivity.this);
		if (vehicle != null) {
			vehicle.setCheckTime(result.getRecordTime());
			AppPreferences.saveVehicle(CheckResultActivity.this, vehicle);
		}
		
		timeText.setText(result.getRecordTime());
		
		airFlowText.setText(NumberUtils.format(result.getAirFlow())+"g/s");
		airPressureText.setText(NumberUtils.format(result.getAirPressure())+"KPa");
		// For five fields (air humidity, coolant temperature, ignition timing, steam pressure and
		// b1s1 temperature), "=" is replaced with "-" before formatting, so "=12" becomes "-12".
		// These getters must return non-null strings.
		airHumidityText.setText(NumberUtils.format(result.getAirHumidity().replace("=", "-"))+"°C");
		coldTempText.setText(NumberUtils.format(result.getColdTemp().replace("=", "-"))+"°C");
	    
		oilPressureText.setText(NumberUtils.format(result.getOilPressure())+"KPa");
		airOpenText.setText(NumberUtils.format(result.getAirOpen())+"%");
		ergOpenText.setText(NumberUtils.format(result.getErgOpen())+"%");
		fireTimeText.setText(NumberUtils.format(result.getFireTime().replace("=", "-"))+"°");
		
		steamPressureText.setText(NumberUtils.format(result.getSteamPressure().replace("=", "-"))+"KPa");
		washControlText.setText(NumberUtils.format(result.getWashControl())+"%");
		railsPressureText.setText(NumberUtils.format(result.getRailsPressure())+"KPa");
		b1s1TempText.setText(NumberUtils.format(result.getB1s1Temp().replace("=", "-"))+"°C");
		
		// The fault count is numeric, so it is turned into a String; TextView.setText(int) would
		// treat the number as a resource id.
		faultText.setText(result.getFaultNumber()+"");
		
		// The row is only ever enabled here and never disabled again, so once faults have been
		// shown it stays tappable.
		if(result.getFaultNumber() > 0)
			faultLayout.setEnabled(true);
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

}
