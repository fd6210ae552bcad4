/*
 * Lists the logged-in member's trails page by page and opens a trail's route on TrailLineActivity
 * when its row is tapped. The next page loads when the last row is visible, no request is running
 * and the end has not been reached. onCreate asks for the first page only when a member is logged
 * in. Each request raises page first and sets loading, and TrailLoadCallBack is handed this
 * activity with the request. The "contrail" extra passed on a tap is the key TrailLineActivity
 * reads back.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.TrailAdapter;
import com.eldatro.api.ContrailApi;
import com.eldatro.main.R;
import com.eldatro.model.Contrail;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrailActivity extends Activity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	TrailAdapter adapter = null;
	List<Contrail> contrails = new ArrayList<Contrail>();	
	private Button backButton = null;
	private ListView listView = null;
	private Members member = null;

	/**
	 * Last page requested; 0 until the first request, which asks for page 1.
	 */
	int page = 0;
	
	ProgressDialog progressDialog = null;	
	
	boolean loading = false;
	/**
	 * Once true, reaching the bottom of the list no longer sends a request.
	 */
	boolean reachedEnd = false;
	private View.OnClickListener backListener = new TrailCloseListener(this);	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trail);	
		
		this.backButton = (Button)this.findViewById(R.id.but_back);
		this.backButton.setOnClickListener(this.backListener);
		this.member = AppPreferences.getLoginMember(this);
		
		this.listView = (ListView) this.findViewById(R.id.listView);		
		this.adapter = new TrailAdapter(this, this.contrails);
		
		this.listView.setAdapter(this.adapter);		
		this.listView.setOnScrollListener(this);
		this.listView.setOnItemClickListener(this);
		
		if(this.member != null){
			this.loadContrails();
		}		
	}
	
	private void loadContrails(){
		if(NetworkUtils.isNetworkAvailable(this) == false){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}			
	
		this.page++;
		this.loading = true;
		// The dialog covers only the first load; later pages arrive under the visible list.
		if(this.page == 1){
			showProgress();
		}			
		
		ContrailApi.getContrailList(this.member.getMemberId(), this.page, new TrailLoadCallBack(this));		
	}		

	private void showProgress(){
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// No header rows are added to the list, so the tapped position indexes contrails directly.
		Contrail contrail = this.contrails.get(position);
		if(contrail == null){
			return;
		}
		
		// TrailLineActivity fetches the points by this batch, so a trail without one has nothing
		// to draw and the tap is ignored.
		if(contrail.getBatch() == null){
			return;
		}
		
		Intent intent = new Intent(this, TrailLineActivity.class);
		intent.putExtra("contrail", contrail);		
		startActivity(intent);
		
	}	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on each scroll state change; getCount() - 1 is the last position, e.g. 19 for 20
		// rows.
		if (view.getLastVisiblePosition() == (view.getCount() - 1) && !this.loading && !this.reachedEnd && this.member != null) {
			this.loadContrails();		
		}	
	}		
}
