/*
 * Home screen for the member's car. It binds a tile row to one click listener each, keeps a hidden
 * overlay and popup for choosing a navigation app, and shows the member's vehicle once it is
 * known. Vehicle data comes from a request started by loadMember through reload; showVehicle then
 * stores it in preferences and the in-memory cache and fills the header. checkLogin and
 * checkDeviceBound are gates for the tile listeners; they send the user to the login or device
 * screen instead.
 */
package com.eldatro.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.api.VehicleApi;
import com.eldatro.car.ShowActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Members;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;

public class CarActivity extends Activity {
	private LinearLayout brandLayout;
	private LinearLayout mileageLayout;
	private LinearLayout checkedLayout;
	private LinearLayout whereLayout;
	private LinearLayout checkLayout;
	private LinearLayout trailLayout;
	private LinearLayout driveLayout;
	private LinearLayout preventLayout;
	private LinearLayout voltageLayout;
	private LinearLayout dogLayout;
	private LinearLayout savingLayout;
	private LinearLayout cultureLayout;
	private LinearLayout navLayout;

	/**
	 * Package-visible views and fields that the separate listener classes in this package can
	 * show, hide or read.
	 */
	RelativeLayout glassLayout;
	LinearLayout popupLayout;
	LinearLayout addLayout;
	LinearLayout messageLayout;

	TextView titleText;
	private TextView brandText;
	private TextView mileageText;
	private TextView checkText;
	TextView baiduText;
	TextView gaodeText;
	private TextView cancelText;
	
	private ImageView brandImage;

	private Members member = null;
	/**
	 * Last vehicle loaded; showVehicle reads it without a null check, so it must be set before
	 * that call.
	 */
	Vehicle vehicle = null;

	private ProgressDialog progressDialog = null;

	Animation slideAnimation;

	/**
	 * Listeners are built during field initialisation with this activity, before onCreate runs;
	 * they only keep the reference until clicked.
	 */
	private View.OnClickListener addClickListener = new VehicleClickListener(this);
	private View.OnClickListener messageClickListener = new VehicleMessageClickListener(this);

	private View.OnClickListener whereClickListener = new WhereClickListener(this);
	private View.OnClickListener checkClickListener = new CheckClickListener(this);
	private View.OnClickListener trailClickListener = new TrailClickListener(this);
	private View.OnClickListener driveClickListener = new DriveClickListener(this);
	private View.OnClickListener preventClickListener = new SafetyClickListener(this);
	private View.OnClickListener voltageClickListener = new VoltageClickListener(this);
	private View.OnClickListener dogClickListener = new BaiduMapClickListener(this);
	private View.OnClickListener savingClickListener = new EconomyClickListener(this);
	private View.OnClickListener cultureClickListener = new CivilizedClickListener(this);
	private View.OnClickListener navClickListener = new NavigationClickListener(this);
	private View.OnClickListener glassClickListener = new HidePanelClickListener(this);
	private View.OnClickListener cancelClickListener = new HideOverlayClickListener(this);
	private View.OnClickListener baiduClickListener = new BaiduNavigationClickListener(this);
	private View.OnClickListener gaodeClickListener = new GaodeNavigationClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before every findViewById below, or each lookup would return
		// null.
		setContentView(R.layout.activity_car);
		addLayout = (LinearLayout) findViewById(R.id.lay_add);
		messageLayout = (LinearLayout) findViewById(R.id.lay_message);
		brandLayout = (LinearLayout) findViewById(R.id.lay_brand);
		mileageLayout = (LinearLayout) findViewById(R.id.lay_mileage);
		checkedLayout = (LinearLayout) findViewById(R.id.lay_checked);
		whereLayout = (LinearLayout) findViewById(R.id.lay_where);
		checkLayout = (LinearLayout) findViewById(R.id.lay_check);
		trailLayout = (LinearLayout) findViewById(R.id.lay_trail);
		driveLayout = (LinearLayout) findViewById(R.id.lay_drive);
		preventLayout = (LinearLayout) findViewById(R.id.lay_prevent);
		voltageLayout = (LinearLayout) findViewById(R.id.lay_voltage);
		dogLayout = (LinearLayout) findViewById(R.id.lay_dog);
		savingLayout = (LinearLayout) findViewById(R.id.lay_saving);
		cultureLayout = (LinearLayout) findViewById(R.id.lay_culture);
		navLayout = (LinearLayout) findViewById(R.id.lay_nav);

		glassLayout = (RelativeLayout) findViewById(R.id.lay_glass);
		popupLayout = (LinearLayout) findViewById(R.id.lay_popup);

		titleText = (TextView) findViewById(R.id.txt_title);
		brandText = (TextView) findViewById(R.id.txt_brand);
		mileageText = (TextView) findViewById(R.id.txt_mileage);
		checkText = (TextView) findViewById(R.id.txt_check);
		baiduText = (TextView) findViewById(R.id.txt_baidu);
		gaodeText = (TextView) findViewById(R.id.txt_gaode);
		cancelText = (TextView) findViewById(R.id.txt_cancel);
		
		brandImage = (ImageView) findViewById(R.id.img_brand);

		addLayout.setOnClickListener(addClickListener);
		messageLayout.setOnClickListener(messageClickListener);

		whereLayout.setOnClickListener(whereClickListener);
		checkLayout.setOnClickListener(checkClickListener);
		trailLayout.setOnClickListener(trailClickListener);
		driveLayout.setOnClickListener(driveClickListener);
		preventLayout.setOnClickListener(preventClickListener);
		voltageLayout.setOnClickListener(voltageClickListener);
		dogLayout.setOnClickListener(dogClickListener);
		savingLayout.setOnClickListener(savingClickListener);
		cultureLayout.setOnClickListener(cultureClickListener);
		navLayout.setOnClickListener(navClickListener);

		glassLayout.setOnClickListener(glassClickListener);

		baiduText.setOnClickListener(baiduClickListener);
		gaodeText.setOnClickListener(gaodeClickListener);
		cancelText.setOnClickListener(cancelClickListener);

		// The message area stays hidden until showVehicle swaps it in for the add-vehicle area.
		messageLayout.setVisibility(View.GONE);
		titleText.getPaint().setFakeBoldText(true);

		// Starts one full own-height below its place and ends at its normal position, so the view
		// slides up into place.
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slideAnimation.setDuration(500);
		// fillAfter keeps the view at its end position after the 500 ms slide instead of snapping
		// back.
		slideAnimation.setFillAfter(true);
	}

	/**
	 * Refreshes the member from preferences and requests the vehicle only when logged in and
	 * online; otherwise it does nothing and the current display stays as it is.
	 */
	private void loadMember() {
		member = AppPreferences.getLoginMember(this);
		if (member != null && NetworkUtils.isNetworkAvailable(this)) {
			VehicleApi.getVehicle(member.getMemberId(), new VehicleRequestCallback(this));
		}
	}

	/**
	 * Persists the vehicle to preferences and the shared cache before touching the views, then
	 * replaces the add prompt with the vehicle header.
	 */
	final void showVehicle() {
		AppPreferences.saveVehicle(this, vehicle);
		AppDataCache.getInstance().setVehicle(vehicle);
		addLayout.setVisibility(View.GONE);
		messageLayout.setVisibility(View.VISIBLE);
		if (vehicle.getPlateCode() != null) {
			titleText.setText("您好，" + vehicle.getPlateCode() + "车主");
		}
		// A logo path longer than 10 characters is appended to a fixed host and loaded with a
		// 10%-size thumbnail first and a 200 ms cross-fade.
		if (vehicle.getLogoUrl() != null && vehicle.getLogoUrl().length() > 10) {
			Glide.with(this).load("http://m.vehicle.example" + vehicle.getLogoUrl()).thumbnail(0.1f).crossFade(200).centerCrop().into(brandImage);
		}
		// Brand, mileage and check time each update their label only when present; a missing or
		// short value keeps the label's current text.
		if (vehicle.getBrandType() != null && vehicle.getBrandType().length() > 1) {
			brandText.setText(vehicle.getBrandType());
		}
		// Zero or negative mileage keeps the current label; e.g. 1200 shows as 1200 km.
		if (vehicle.getMileage() > 0) {
			mileageText.setText("行驶里程：" + vehicle.getMileage() + " km");
		}
		if (vehicle.getCheckTime() != null && vehicle.getCheckTime().length() > 1) {
			checkText.setText("上次体检：" + vehicle.getCheckTime());
		}
	}

	/**
	 * Public entry that re-reads the member and requests the vehicle again.
	 */
	public void reload() {
		loadMember();
	}

	/**
	 * Also refreshes the member field, which checkDeviceBound then reads; returns false after
	 * opening the login screen.
	 */
	final boolean checkLogin() {
		member = AppPreferences.getLoginMember(this);
		if (member == null) {
			Intent it = new Intent(this, LoginActivity.class);
			startActivity(it);
			return false;
		}
		return true;
	}

	/**
	 * Expects a non-null member, so it belongs after checkLogin has returned true; a device id of
	 * 5 characters or fewer, counted without trimming, opens ShowActivity and returns false.
	 */
	final boolean checkDeviceBound() {
		if (member.getDeviceId() == null || member.getDeviceId().length() <= 5) {
			Intent it = new Intent(this, ShowActivity.class);
			startActivity(it);
			return false;
		}
		return true;
	}
}
