/*
 * Lets the user pick a car brand, filtered by a row of tabs: a first "热门" (popular) tab, then A to
 * Z. onCreate registers the screen with ActivityStack, builds the tabs with selectedLetter
 * highlighted and asks for the popular list. Tab taps go to BrandLetterListener, which gets this
 * activity, and results come back through BrandsCallback or BrandsByLetterCallback. Tapping a
 * brand opens VehicleTypeActivity with it under the "carBrand" key.
 */
package com.eldatro.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatro.adapter.CarBrandAdapter;
import com.eldatro.api.VehicleApi;
import com.eldatro.main.R;
import com.eldatro.model.CarBrand;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VehicleBrandActivity extends Activity implements AdapterView.OnItemClickListener {
	private Button backButton = null;
	private LinearLayout typeLayout = null;
	private ListView listView = null;
	CarBrandAdapter adapter = null;
	List<CarBrand> brands = new ArrayList<CarBrand>();	
	
	ProgressDialog progressDialog = null;
	
	/**
	 * 27 tabs: index 0 is the popular tab, then one per letter.
	 */
	private String[] letters = {"热门","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	/**
	 * Must equal one entry of letters exactly for a tab to be highlighted; starts on the popular
	 * tab.
	 */
	String selectedLetter = "热门";	
	
	private View.OnClickListener backListener = new VehicleBrandBackListener(this);
	private View.OnClickListener letterListener = new BrandLetterListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_brand);	
		ActivityStack.getInstance().addActivity(this);
		
		this.backButton = (Button) this.findViewById(R.id.but_back);
		this.typeLayout = (LinearLayout) this.findViewById(R.id.lay_type);
		
		this.backButton.setOnClickListener(this.backListener);	
		
		this.listView = (ListView) this.findViewById(R.id.listView);		
		this.adapter = new CarBrandAdapter(this, this.brands);
		
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
		
		this.buildLetterTabs();
		
		this.loadBrands();
	}
	
	@SuppressLint("InflateParams") final void buildLetterTabs(){		
		LayoutInflater layoutInflater = LayoutInflater.from(this.getApplicationContext());   
		
		// Clears the row first, so a repeat call rebuilds the 27 tabs rather than adding 27 more.
		this.typeLayout.removeAllViews();
		for(int i=0;i< this.letters.length;i++){
			// Inflating with a null parent drops the cell root's layout parameters; the lint
			// warning for that is suppressed on this method.
			View v = layoutInflater.inflate(R.layout.type_cell, null);								
			TextView nameText = (TextView)v.findViewById(R.id.txt_name);
			
			LinearLayout lineLayout = (LinearLayout) v.findViewById(R.id.lay_bottom);
				
			// Letter tabs get a space on each side, as " A "; the first tab keeps its text as is.
			if(i > 0){
		       nameText.setText(" " + this.letters[i] + " ");	
			}else{
				nameText.setText(this.letters[i]);	
			}
				
			// The tag carries the tab's letter, so one shared listener can tell which tab was
			// tapped.
			v.setTag(this.letters[i]);
				
			v.setOnClickListener(this.letterListener);
				
			// Only the selected tab is restyled; the others keep the cell layout's own look.
			if(this.letters[i].equals(this.selectedLetter)){
				nameText.setTextColor(Color.BLUE);
				nameText.setTextSize(14f);
				lineLayout.setBackgroundResource(R.drawable.icon09a);
			}
				
			this.typeLayout.addView(v);				
		}
	}	
	
	final void loadBrands(){
		if(NetworkUtils.isNetworkAvailable(this) == false){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}			
	
		this.showProgress();
		
		// The popular list needs no letter; loadBrandsByLetter asks for brands by initial instead.
		VehicleApi.getCarBrandHotList(new BrandsCallback(this));	
	}			

	final void loadBrandsByLetter(String letter){
		if(NetworkUtils.isNetworkAvailable(this) == false){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}			
	
		this.showProgress();

		VehicleApi.getCarBrandInitialsList(letter, new BrandsByLetterCallback(this));	
	}			
	
	private void showProgress(){
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes brands directly, as no header rows are added.
		CarBrand brand = this.brands.get(position);
		if(brand == null){
			return;
		}
		
		Intent intent = new Intent(this, VehicleTypeActivity.class);
		intent.putExtra("carBrand", brand);		
		startActivity(intent);
	}			
}
