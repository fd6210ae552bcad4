/*
 * Lists the logged-in member's addresses and lets the user add or edit them. When started with
 * select set to 1, it instead lets the user pick one address and returns it to the caller. The
 * list is loaded through AddressApi with a callback given this activity, and it is reloaded
 * whenever a launched screen returns RESULT_OK.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eldatro.adapter.AddressAdapter;
import com.eldatro.api.AddressApi;
import com.eldatro.main.R;
import com.eldatro.model.Address;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends Activity implements AdapterView.OnItemClickListener {

	private Button backButton;
	private LinearLayout addLayout;

	private ListView listView;
	AddressAdapter adapter;
	
	private Members member;
	int requestCode = 200;
	
	/**
	 * The adapter is built over this same list instance, so the data and the rows shown share one
	 * object.
	 */
	List<Address> addresses = new ArrayList<Address>();
	ProgressDialog progressDialog = null;
	private int selectMode = 0;

	private View.OnClickListener backListener = new AddressListCloseListener(this);
	private View.OnClickListener addListener = new AddressListAddListener(this);
	private View.OnClickListener editListener = new AddressListEditListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);

		backButton = (Button) findViewById(R.id.but_back);
		addLayout = (LinearLayout) findViewById(R.id.lay_add);

		backButton.setOnClickListener(backListener);
		addLayout.setOnClickListener(addListener);

		listView = (ListView) findViewById(R.id.listView);
		adapter = new AddressAdapter(this, addresses, editListener);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		member = AppPreferences.getLoginMember(this);
		
		selectMode = this.getIntent().getIntExtra("select", 0);

		// Without a logged-in member nothing is loaded, because loadAddresses reads the member id.
		if (member != null) {
			loadAddresses();
		}
	}

	private void loadAddresses() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "没有可用网络，请检查！");
		} else {
			showProgress();
			AddressApi.getAddressList( member.getMemberId(), new AddressListLoadCallback(this));
		}
	}
	
	private void showProgress(){
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Outside select mode a row tap does nothing, and editListener is handed to the adapter
		// instead. In select mode the tapped Address is returned under the key address with
		// RESULT_OK.
		if ( selectMode == 1 ){
			Intent intent = new Intent();
			intent.putExtra( "address", addresses.get(position));
			setResult( Activity.RESULT_OK, intent );
			this.finish();
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The request code is not checked, so RESULT_OK from any launched screen triggers a full
		// reload; any other result leaves the list unchanged.
		if ( resultCode == Activity.RESULT_OK ){
			loadAddresses();
		}
	}

}
