/*
 * Shows the member's currency records in a list that loads one page at a time. The first page is
 * requested at creation, and each later page when scrolling settles with the last row visible. The
 * loading and loadedAll flags decide whether a request may start. loadNextPage sets loading, but
 * nothing in this class clears it or sets loadedAll.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.CurrencyAdapter;
import com.eldatro.api.CurrencyApi;
import com.eldatro.main.R;
import com.eldatro.model.Currency;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrencyActivity extends Activity implements AbsListView.OnScrollListener {
	
	private Button backButton;
	private ListView listView;
	CurrencyAdapter adapter;
	
	List<Currency> currencies = new ArrayList<Currency>();
	private Members member = null;
	/**
	 * Number of the last page requested; it is incremented before each request, so the first
	 * request asks for page 1.
	 */
	private int page = 0;
	ProgressDialog progressDialog = null;
	boolean loading = false;
	boolean loadedAll = false;

	
	private View.OnClickListener backListener = new CurrencyBackListener( this );
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_currency);
		
		member = AppPreferences.getLoginMember(this);
		backButton = (Button)findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);

		listView = (ListView)findViewById(R.id.listView);
		adapter = new CurrencyAdapter( this, currencies );
		
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		
		if ( member != null ){
			loadNextPage();
		}
	}
	
	private void loadNextPage(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			// The page only advances when a request is actually sent, so after a no-network
			// attempt the next try asks for the same page again.
			page++;
			loading = true;
			
			if( page == 1 ){
				showProgress();
			}
			CurrencyApi.getCurrencyList( member.getMemberId(), page, new CurrencyLoadCallback( this ) );
		}
	}	
	
	private void showProgress(){
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}
	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load the next page once the last row is visible
		if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !loadedAll ) {
            loadNextPage();
        }
	}

}
