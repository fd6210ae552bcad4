/*
 * Offers a one-tap choice list for a vehicle setting picked by the "typeId" extra: 1 is plate
 * type, 2 maintenance interval, 3 displacement and any other value oil grade. Province objects
 * serve only as name holders so that ProvinceAdapter can show the options. Types 1 and 2 and the
 * default fill the options from fixed arrays. Type 3 requests its list from VehicleApi with
 * DischargeLoadCallback, and the activity also holds a DischargeLoadHandler. Tapping an entry
 * stores its name in selected and sends it through the update call for the same type.
 */
package com.eldatro.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatro.adapter.ProvinceAdapter;
import com.eldatro.api.VehicleApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Province;
import com.eldatro.model.Vehicle;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VehicleSelectActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private Button backButton;
	private TextView titleView;
	ProvinceAdapter adapter;
	/**
	 * This list is shared with the adapter, so entries added to it show once notifyDataSetChanged
	 * runs.
	 */
	List<Province> options = new ArrayList<Province>();
	private Members member = null;
	Vehicle vehicle = null;
	private int type = 0;
	/**
	 * onItemClick writes this just before a submit method reads it.
	 */
	String selected = null;
	ProgressDialog progressDialog = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new DischargeLoadHandler(this);
	
	private View.OnClickListener backClickListener = new VehicleSelectBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_select);
		ActivityStack.getInstance().addActivity(this);
		
		member = AppPreferences.getLoginMember(this);
		vehicle = AppPreferences.getVehicle(this);
		type = getIntent().getIntExtra("typeId", 0);
		backButton = (Button) findViewById(R.id.but_back);
		titleView = (TextView) findViewById(R.id.txt_title);
		backButton.setOnClickListener(backClickListener);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new ProvinceAdapter(this, options);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		setupByType();
	}

	private void setupByType() {
		if(type == 1){
			titleView.setText("设置牌号类型");
			loadPlateTypes();
			adapter.notifyDataSetChanged();
		}
		else if(type == 2){
			titleView.setText("设置保养间隔");
			loadMaintenanceIntervals();
			adapter.notifyDataSetChanged();
		}
		else if(type == 3){
			titleView.setText("设置排量");
			// No notifyDataSetChanged call here, because this branch adds nothing to options
			// itself; the entries come from the network request instead.
			loadDisplacements();
		}
		else{
			titleView.setText("设置油品");
			loadOilGrades();
			adapter.notifyDataSetChanged();
		}
	}

	private void loadPlateTypes() {
		String[] types = {"大型黄牌车","小型蓝牌车","使馆汽车","领馆汽车","境外汽车","外籍汽车","挂车","教练车","香港入境车","澳门入境车","新能源大车","新能源小车"};
		for (int i = 0; i < types.length; i++) {
			Province p = new Province();
			p.setProvinceName(types[i]);
			options.add(p);
		}
	}

	private void loadMaintenanceIntervals() {
		// These are 16 fixed intervals, and the chosen string, such as "5000km", is sent unchanged
		// as the selection.
		String[] types = { "2000km", "3000km", "4000km", "5000km", "6000km", "7000km", "8000km", "9000km", "10000km", "11000km", "12000km", "13000km", "14000km", "15000km", "17000km", "20000km" };
		for (int i = 0; i < types.length; i++) {
			Province p = new Province();
			p.setProvinceName(types[i]);
			options.add(p);
		}
	}

	private void loadOilGrades() {
		String[] types = { "89#", "90#", "92#", "93#", "95#", "97#", "98#", "0#" };
		for (int i = 0; i < types.length; i++) {
			Province p = new Province();
			p.setProvinceName(types[i]);
			options.add(p);
		}
	}

	private void loadDisplacements() {
		// When offline, the list stays empty and only a toast appears.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			return;
		}

		showProgress();
		VehicleApi.getDischargeList(new DischargeLoadCallback(this));
	}

	private void submitPlateType() {
		showProgress();
		VehicleApi.updateVehiclePlateType(member.getMemberId(), selected, new PlateTypeSaveCallback(this));
	}

	private void submitMaintenance() {
		showProgress();
		VehicleApi.updateVehicleMaintain(member.getMemberId(), selected, new MaintainSaveCallback(this));
	}

	private void submitOil() {
		showProgress();
		VehicleApi.updateVehicleOil(member.getMemberId(), selected, new OilsSaveCallback(this));
	}
	
	private void submitDisplacement() {
		showProgress();
		VehicleApi.updateVehicleDischarge(member.getMemberId(), selected, new DischargeIdSaveCallback(this));
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes options directly, because the adapter is built over that same list.
		selected = options.get(position).getProvinceName();
		// Without a logged-in member, the tap is ignored before any network check.
		if (selected == null || member == null)
			return;

		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			return;
		}
		
		// This uses the same type-to-branch mapping as setupByType, so each selection goes to the
		// setting whose list was shown.
		if (type == 1) {
			submitPlateType();
		} else if (type == 2) {
			submitMaintenance();
		} else if (type == 3) {
			submitDisplacement();
		} else {
			submitOil();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
