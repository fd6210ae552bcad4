/*
 * Shows the saved vehicle's details and sends a tap on each detail row to its own listener, each
 * built with this activity. onCreate only binds views and listeners and builds two slide
 * animations. The data is read in onResume from AppPreferences each time the screen comes to the
 * front, so values saved by other screens appear on return. A start-stop choice goes through
 * updateStartStop, which sends it with VehicleApi and hands the same option to
 * VehicleUpdateCallback.
 */
package com.eldatro.car;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.VehicleApi;
import com.eldatro.main.R;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class VehicleActivity extends Activity {
	private Button backButton = null;
	private LinearLayout brandLayout = null;
	private LinearLayout mileageLayout = null;
	private LinearLayout licenseLayout = null;
	private LinearLayout typeLayout = null;
	private LinearLayout frameLayout = null;
	private LinearLayout powerLayout = null;
	private LinearLayout dateLayout = null;
	private LinearLayout spaceLayout = null;
	private LinearLayout oilLayout = null;
	private LinearLayout dischargeLayout = null;
	private LinearLayout startStopLayout = null;
	LinearLayout selectLayout = null;
	
	private TextView brandText = null;
	private TextView mileageText = null;
	private TextView licenseText = null;
	private TextView typeText = null;
	private TextView frameText = null;
	private TextView powerText = null;
	private TextView dateText = null;
	private TextView spaceText = null;
	private TextView oilText = null;
	private TextView dischargeText = null;	
	TextView startStopText = null;
	
	private TextView yesText = null;
	private TextView notText = null;
	private TextView cancelText = null;
	
	/**
	 * Null until onResume finds a saved vehicle; updateStartStop does nothing while it is null.
	 */
	Vehicle vehicle = null;
	
	Animation slideInAnimation = null;
	Animation slideOutAnimation = null;
	
	/**
	 * The index is the vehicle's start-stop value: 0 labels no automatic start-stop, 1 automatic
	 * start-stop. showVehicle indexes by getStartstop() with no range check, so only 0 and 1 are
	 * valid.
	 */
	String[] startStopOptions = {"非自动启停","自动启停"};
	
	private View.OnClickListener backListener = new VehicleBackListener(this);
	private View.OnClickListener brandListener = new VehicleBrandClickListener(this);
	private View.OnClickListener mileageListener = new VehicleMileageListener(this);
	private View.OnClickListener licenseListener = new VehicleLicenseListener(this);
	private View.OnClickListener typeListener = new VehicleTypeListener(this);
	private View.OnClickListener frameListener = new VehicleFrameListener(this);	
	private View.OnClickListener powerListener = new VehiclePowerListener(this);
	private View.OnClickListener dateListener = new VehicleDateListener(this);
	private View.OnClickListener spaceListener = new VehicleSpaceListener(this);
	private View.OnClickListener oilListener = new VehicleOilListener(this);
	private View.OnClickListener dischargeListener = new VehicleDischargeListener(this);
	private View.OnClickListener startStopListener = new VehicleStartStopListener(this);
	private View.OnClickListener yesListener = new VehicleYesListener(this);
	private View.OnClickListener notListener = new VehicleNotListener(this);
	private View.OnClickListener cancelListener = new VehicleCancelListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle);	
		
		this.backButton = (Button) this.findViewById(R.id.but_back);
		this.brandLayout = (LinearLayout) this.findViewById(R.id.lay_brand);
		this.mileageLayout = (LinearLayout) this.findViewById(R.id.lay_mileage);		
		this.licenseLayout = (LinearLayout) this.findViewById(R.id.lay_license);
		this.typeLayout = (LinearLayout) this.findViewById(R.id.lay_type);
		this.frameLayout = (LinearLayout) this.findViewById(R.id.lay_frame);		
		this.powerLayout = (LinearLayout) this.findViewById(R.id.lay_power);
		this.dateLayout = (LinearLayout) this.findViewById(R.id.lay_date);
		this.spaceLayout = (LinearLayout) this.findViewById(R.id.lay_space);	
		this.oilLayout = (LinearLayout) this.findViewById(R.id.lay_oil);
		this.dischargeLayout = (LinearLayout) this.findViewById(R.id.lay_discharge);	
		this.startStopLayout = (LinearLayout) this.findViewById(R.id.lay_startstop);		
		this.selectLayout = (LinearLayout) this.findViewById(R.id.lay_select);	
		
		this.brandText = (TextView) this.findViewById(R.id.txt_brand);
		this.mileageText = (TextView) this.findViewById(R.id.txt_mileage);		
		this.licenseText = (TextView) this.findViewById(R.id.txt_license);
		this.typeText = (TextView) this.findViewById(R.id.txt_type);
		this.frameText = (TextView) this.findViewById(R.id.txt_frame);		
		this.powerText = (TextView) this.findViewById(R.id.txt_power);
		this.dateText = (TextView) this.findViewById(R.id.txt_date);
		this.spaceText = (TextView) this.findViewById(R.id.txt_space);
		this.oilText = (TextView) this.findViewById(R.id.txt_oil);
		this.dischargeText = (TextView) this.findViewById(R.id.txt_discharge);
		this.startStopText = (TextView) this.findViewById(R.id.txt_startstop);
		this.yesText = (TextView) this.findViewById(R.id.txt_yes);
		this.notText = (TextView) this.findViewById(R.id.txt_not);
		this.cancelText = (TextView) this.findViewById(R.id.txt_cancel);		
		
		this.backButton.setOnClickListener(this.backListener);
		this.brandLayout.setOnClickListener(this.brandListener);
		this.mileageLayout.setOnClickListener(this.mileageListener);	
		this.licenseLayout.setOnClickListener(this.licenseListener);
		this.typeLayout.setOnClickListener(this.typeListener);
		this.frameLayout.setOnClickListener(this.frameListener);
		this.powerLayout.setOnClickListener(this.powerListener);
		this.dateLayout.setOnClickListener(this.dateListener);
		this.spaceLayout.setOnClickListener(this.spaceListener);
		this.oilLayout.setOnClickListener(this.oilListener);
		this.dischargeLayout.setOnClickListener(this.dischargeListener);
		this.startStopLayout.setOnClickListener(this.startStopListener);
		this.yesText.setOnClickListener(this.yesListener);
		this.notText.setOnClickListener(this.notListener);
		this.cancelText.setOnClickListener(this.cancelListener);	
				
		// Slides the view down by its own full height over 200 ms; the four pairs are from-x,
		// to-x, from-y and to-y, each relative to the view.
		this.slideOutAnimation = new TranslateAnimation( 
		        Animation.RELATIVE_TO_SELF, 0f,    
		        Animation.RELATIVE_TO_SELF, 0f,    
		        Animation.RELATIVE_TO_SELF, 0f,
		        Animation.RELATIVE_TO_SELF, 1f);      
		this.slideOutAnimation.setDuration(200); 		
		
		// The reverse move: starts one view height below and ends in place, in 50 ms.
		this.slideInAnimation = new TranslateAnimation( 
		        Animation.RELATIVE_TO_SELF, 0f,   
		        Animation.RELATIVE_TO_SELF, 0f,    
		        Animation.RELATIVE_TO_SELF, 1f, 
		        Animation.RELATIVE_TO_SELF, 0f);    		
		
		this.slideInAnimation.setDuration(50);
		// Keeps the view at its end position once the animation is over; the slide-out animation
		// does not set this.
		this.slideInAnimation.setFillAfter(true); 		
	}
	
	private void showVehicle(){
		// Each null field is skipped, so its row keeps the text it already has: the layout default
		// or a value from an earlier onResume.
		if(this.vehicle.getBrandType() != null){
			this.brandText.setText(this.vehicle.getBrandType());	
		}
		
		// A mileage of 0 or less keeps the current text; 1200 is shown as "1200km".
		if(this.vehicle.getMileage() > 0){
			this.mileageText.setText(this.vehicle.getMileage() + "km");	
		}
		
		if(this.vehicle.getPlateCode() != null){
			this.licenseText.setText(this.vehicle.getPlateCode());		
		}
		
		if(this.vehicle.getPlateType() != null){
			// Appending "" passes a String, so if getPlateType returns a number, setText shows it
			// rather than taking it as a string resource id.
			this.typeText.setText(this.vehicle.getPlateType() + "");	
		}	
		
		if(this.vehicle.getFrameCode() != null){
			this.frameText.setText(this.vehicle.getFrameCode());	
		}		
		
		if(this.vehicle.getEngineCode() != null){
			this.powerText.setText(this.vehicle.getEngineCode());	
		}		
		
		if(this.vehicle.getCheckup() != null){
			this.dateText.setText(this.vehicle.getCheckup());	
		}	
		
		if(this.vehicle.getMaintain() != null){
			this.spaceText.setText(this.vehicle.getMaintain());	
		}		
		
		if(this.vehicle.getOils() != null){
			this.oilText.setText(this.vehicle.getOils());	
		}			
		
		if(this.vehicle.getDischargeId() != null){
			this.dischargeText.setText(this.vehicle.getDischargeId());	
		}		

		this.startStopText.setText(this.startStopOptions[this.vehicle.getStartstop()]);
		
	
	}	
	
	final void updateStartStop(int option){
		// With no vehicle loaded there is nothing to update, so the call returns with no request
		// and no message.
		if(this.vehicle == null){
			return;
		}	
		
		if(NetworkUtils.isNetworkAvailable(this) == false){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;			
		}

		// The member id is read fresh from preferences, not from a field; the option goes both
		// into the request and into the callback, so the callback knows which value was sent.
		VehicleApi.updateVehicleStartstop(AppPreferences.getLoginMember(this).getMemberId(), option, new VehicleUpdateCallback(this, option));
	}		
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloaded on every resume, both after onCreate and on each return from another screen, so
		// showVehicle works from the latest saved copy.
		this.vehicle = AppPreferences.getVehicle(this);		
		if(this.vehicle != null){
			this.showVehicle();
		}					
	}		
}
