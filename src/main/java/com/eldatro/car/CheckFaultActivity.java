/*
 * Lists the fault codes of one check record. The record id comes from the "checkId" intent extra,
 * and the list is fetched once in onCreate behind a progress dialog. FaultCallBack receives the
 * activity so it can fill `faults`, the list the adapter is built over.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.FaultCodeAdapter;
import com.eldatro.api.VehicleCheckApi;
import com.eldatro.main.R;
import com.eldatro.model.FaultCode;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckFaultActivity extends Activity{
	private Button backButton;
	
	private ListView listView;
	
	FaultCodeAdapter adapter;
	
	List<FaultCode> faults = new ArrayList<FaultCode>();
    
	ProgressDialog progressDialog = null;
	
	/**
	 * A value of 0 means no id was passed in, and then no request is sent.
	 */
	private int checkId = 0;
	
	private View.OnClickListener backClickListener = new FaultCloseListener(
			CheckFaultActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_fault);
		
		checkId = this.getIntent().getIntExtra("checkId", 0);
		
		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);
		
		// 初始化ListView
        listView = (ListView) findViewById(R.id.listView);
        
        adapter = new FaultCodeAdapter(CheckFaultActivity.this, faults);
        
        listView.setAdapter(adapter);
        
		if(checkId > 0)
			loadFaults();
	}

	private void loadFaults() {
		// With no network only a toast is shown, and the list stays empty until the screen is
		// opened again.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(CheckFaultActivity.this, "没有可用网络，请检查！");
		} else {
			showProgress();
			
			VehicleCheckApi.getFaultCodeList(checkId, new FaultCallBack(CheckFaultActivity.this));
		}
	}

	private void showProgress() {
		// Kept in a field so the callback can dismiss it; the user can also cancel it.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
}
