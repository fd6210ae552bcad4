package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.BankAdapter;
import com.eldatro.api.CardApi;
import com.eldatro.main.R;
import com.eldatro.model.Bank;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of banks fetched through CardApi and returns the tapped bank to the caller under
 * the key bank. At creation the activity registers itself with the ActivityStack singleton and
 * loads the list at once; no logged-in member is needed.
 */
public class BankListActivity extends Activity implements AdapterView.OnItemClickListener {
	
	private Button backButton;
	private ListView listView;
	BankAdapter adapter;
	
	List<Bank> banks = new ArrayList<Bank>();
	ProgressDialog progressDialog = null;

	
	private View.OnClickListener backListener = new BankListCloseListener( this );
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_bank);
		ActivityStack.getInstance().addActivity(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);

		listView = (ListView)findViewById(R.id.listView);
		adapter = new BankAdapter( this, banks );
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// Loading is tried only once, at creation; with no network a toast is shown and nothing
		// retries.
		loadBanks();
	}
	
	private void loadBanks(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			CardApi.getBankList( new BankListLoadCallback(this));
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Bank bank = banks.get(position);
		// A null entry at the tapped position leaves the screen open with no result set.
		if ( bank != null ){
			Intent intent = new Intent();
			intent.putExtra( "bank", bank);
			setResult( Activity.RESULT_OK, intent );
			this.finish();
		}
	}
	
	private void showProgress(){
		// The dialog is indeterminate and cancelable, so the user can dismiss it with back while
		// the request runs.
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}

}
