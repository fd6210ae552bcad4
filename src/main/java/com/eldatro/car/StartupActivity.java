/*
 * Lists the logged-in member's startup records and fetches them one page at a time. onCreate binds
 * the list view to an adapter over the startups list. It asks for the first page only when a
 * member is logged in. Each later page is asked for from onScrollStateChanged once the last row is
 * visible, no request is running and the end has not been reached. The page counter and both flags
 * are package-private, and StartupLoadCallBack is handed this activity with each request.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.StartupRecordAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Startup;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StartupActivity extends Activity implements AbsListView.OnScrollListener {
	StartupRecordAdapter adapter = null;
	List<Startup> startups = new ArrayList<Startup>();	
	private Button backButton = null;
	private ListView listView = null;
	private Members member = null;

	/**
	 * Last page requested, 0 before any; loadStartups raises it before sending, so the first
	 * request asks for page 1.
	 */
	int page = 0;
	
	ProgressDialog progressDialog = null;	
	
	/**
	 * Set true as each request is sent; while it stays true the scroll check sends nothing, so one
	 * request runs at a time.
	 */
	boolean loading = false;
	boolean reachedEnd = false;
	private View.OnClickListener backListener = new StartupCloseListener(this);	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);	
		
		this.backButton = (Button)this.findViewById(R.id.but_back);
		this.backButton.setOnClickListener(this.backListener);
		this.member = AppPreferences.getLoginMember(this);
		
		this.listView = (ListView) this.findViewById(R.id.listView);		
		this.adapter = new StartupRecordAdapter(this, this.startups);
		
		this.listView.setAdapter(this.adapter);		
		this.listView.setOnScrollListener(this);
		
		// With no logged-in member there is no member id to query, so nothing loads; the same null
		// check in the scroll handler keeps later scrolls idle.
		if(this.member != null){
			this.loadStartups();
		}		
	}

	/**
	 * Raises the page number before the request; a failed request steps it back, so that page is
	 * asked for again. With no network nothing changes and no flag is set.
	 */
	private void loadStartups(){
		if(NetworkUtils.isNetworkAvailable(this) == false){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}			
	
		this.page++;
		this.loading = true;
		// Only the first page shows the blocking dialog; later pages load while the list stays
		// usable.
		if(this.page == 1){
			showProgress();
		}			

		RecordApi.getStartupList(this.member.getMemberId(), this.page, new StartupLoadCallBack(this));		
	}		

	private void showProgress(){
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}		
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires on every change of scroll state while the last row is on screen; with 20 rows,
		// position 19 is the last one.
		if (view.getLastVisiblePosition() == (view.getCount() - 1) && !this.loading && !this.reachedEnd && this.member != null) {
			this.loadStartups();		
		}	
	}	
}
