/*
 * Lists the models of one car brand and saves the tapped model as the vehicle's brand. The brand
 * arrives as a serializable "carBrand" extra. When it is present, loadCarTypes asks VehicleApi for
 * that brand's models with CarTypeLoadCallback, and carTypes is the list CarTypeAdapter shows. A
 * tap checks the network, builds a display name and calls updateVehicleBrand with
 * BrandSaveCallback.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.CarTypeAdapter;
import com.eldatro.api.VehicleApi;
import com.eldatro.main.R;
import com.eldatro.model.CarBrand;
import com.eldatro.model.CarType;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VehicleTypeActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private Button backButton;
	List<CarType> carTypes = new ArrayList<CarType>();
	CarTypeAdapter typeAdapter;
	ProgressDialog progressDialog = null;
	CarBrand brand = null;
	private Members member = null;
	
	private View.OnClickListener backClickListener = new VehicleTypeBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_type);
		
		member = AppPreferences.getLoginMember(this);
		// A missing extra leaves brand null, and then the model list is never requested.
		brand = (CarBrand) getIntent().getSerializableExtra("carBrand");
		
		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);

		listView = (ListView) findViewById(R.id.listView);
		typeAdapter = new CarTypeAdapter(this, carTypes);
		listView.setAdapter(typeAdapter);
		listView.setOnItemClickListener(this);
		
		if(brand != null){
			loadCarTypes();
		}
	}
	
	private void loadCarTypes() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			return;
		}

		showProgress();
		VehicleApi.getCarTypeBrandList(brand.getBrandId(), new CarTypeLoadCallback(this));
	}
	
	private void saveCarType(CarType type){
		// For example, brand "B" and type "T" give "B-T". The same string goes to the server and
		// to the callback.
		String brandName = brand.getBrandName() + "-" + type.getTypeName();
		showProgress();
		VehicleApi.updateVehicleBrand(member.getMemberId(), brand.getBrandId(), brandName, new BrandSaveCallback(this, brandName));
	}

	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CarType carType = carTypes.get(position);
		// A null entry in carTypes is skipped without a message.
		if (carType == null) 
			return;

		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
			return;
		}

		saveCarType(carType);
	}
	
}
