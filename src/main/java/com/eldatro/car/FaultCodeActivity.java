/*
 * Shows the fault codes belonging to one fault record. The fault id arrives as the "faultId"
 * intent extra. When it is positive, loadFaultCodes checks the network, opens a progress dialog
 * and requests the codes from RecordApi with a FaultCodeCallBack bound to this activity. The codes
 * list backs the adapter.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.FaultCodeAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.FaultCode;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FaultCodeActivity extends Activity {
	
	FaultCodeAdapter codeAdapter;

	List<FaultCode> codes = new ArrayList<FaultCode>();
	
	private ListView listView;
	private Button backButton;
	ProgressDialog progressDialog = null;
	private int faultId=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_check_fault);
		
		// A missing extra yields 0, which the check below treats as "nothing to load".
		faultId=this.getIntent().getIntExtra("faultId", 0);

		backButton = (Button) this.findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);
		
		listView = (ListView) this.findViewById(R.id.listView);
		codeAdapter = new FaultCodeAdapter(this, codes);
		listView.setAdapter(codeAdapter);
		// Only positive ids are requested; otherwise the list stays empty and no dialog is shown.
		if (faultId > 0) {
			loadFaultCodes();
		}
	}

	private void loadFaultCodes() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}

		// The dialog opens only after the network check passes, so an offline start shows just the
		// toast.
		showProgress();
		RecordApi.getFaultCodeList(faultId, new FaultCodeCallBack(this));
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(FaultCodeActivity.this, null,
				"处理中...", true, true);
	}
	
	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			FaultCodeActivity.this.finish();
		}
	};
}
