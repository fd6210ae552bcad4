/*
 * Shows a list of plate prefixes built from a prefix and a count passed in the launching Intent,
 * and hands the tapped one back to VehicleCodeActivity. onCreate wires the back button and the
 * list adapter, then reads the "simple" and "numbers" extras and fills the list only when both are
 * usable. The adapter is built over the provinces list, so entries added by loadProvinces appear
 * once notifyDataSetChanged runs. A tap sends the chosen code on and closes this screen.
 */
package com.eldatro.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.ProvinceAdapter;
import com.eldatro.main.R;
import com.eldatro.model.Province;
import com.eldatro.system.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class VehicleCityActivity extends Activity implements AdapterView.OnItemClickListener {
	
	private List<Province> provinces = new ArrayList<Province>();
	private ListView listView;
	private Button backButton;
	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private String prefix = "";
	private int count = 0;
	private ProvinceAdapter adapter;
	
	private View.OnClickListener backClickListener = new VehicleCityBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_city);
		
		ActivityStack.getInstance().addActivity(this);
		
		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);

		listView = (ListView) findViewById(R.id.listView);
		adapter = new ProvinceAdapter(this, provinces);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		prefix = getIntent().getStringExtra("simple");
		count = getIntent().getIntExtra("numbers", 0);
		// A missing prefix or a count of 0 or less leaves the list empty.
		if(prefix != null && count > 0){
			loadProvinces();
		}
	}
	
	private void loadProvinces(){
		provinces.addAll(buildProvinces());
		adapter.notifyDataSetChanged();
	}

	private List<Province> buildProvinces() {
		List<Province> list = new ArrayList<Province>();
		for(int i = 0; i < count; i++){
			Province province = new Province();
			// For example, prefix "粤" with count 3 gives "粤A", "粤B" and "粤C".
			province.setProvinceName(prefix + letters[i]);
			list.add(province);
		}
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String code = provinces.get(position).getProvinceName();
		Intent intent = new Intent(this, VehicleCodeActivity.class);
		intent.putExtra("cityCode", code);
		// With these flags, a VehicleCodeActivity already in the task is brought to the top and
		// anything above it is cleared. It then receives the code through onNewIntent instead of
		// being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		ActivityStack.getInstance().finishActivity("ProvinceActivity");
        this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
