/*
 * Shows a paged list of abnormal battery records for the logged-in member. The adapter is built
 * over the same `batteries` list that this activity holds. The first page is requested in
 * onCreate, and each later page is requested when the list is scrolled to its last row. The
 * `loading` and `reachedEnd` flags stop scrolling from sending overlapping or useless requests.
 * The BatteryListCallBack receives the activity, so it can reach these fields.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.BatteryAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Battery;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryActivity extends Activity implements AbsListView.OnScrollListener{
	
	private Button backButton;
	private ListView listView;
	
	BatteryAdapter adapter;
    /**
     * The adapter is built over this same list instance, so rows added here are the rows it shows.
     */
    List<Battery> batteries = new ArrayList<Battery>();
		
	private Members member = null;
	
	/**
	 * Counts the pages requested so far. It starts at 0 and is incremented before each request, so
	 * the first request asks for page 1.
	 */
	int page = 0;
	
	ProgressDialog progressDialog = null;
	
	/**
	 * Set true when a page request starts; while it is true, onScrollStateChanged sends no further
	 * request.
	 */
	boolean loading = false;
	boolean reachedEnd = false;
    
	private View.OnClickListener backClickListener = new BatteryBackListener(
			BatteryActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battery);
		
		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);

		member = AppPreferences.getLoginMember(this);
		
		// 初始化ListView
        listView = (ListView) findViewById(R.id.listView);
        
        adapter = new BatteryAdapter(this, batteries);
        
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        
		if(member != null)
			loadNextPage();
	}
	
	private void loadNextPage() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(BatteryActivity.this, "没有可用网络，请检查！");
		} else {
			// With no network the page number is not advanced, so a later attempt asks for the
			// same page again.
			page++;
			loading = true;
			
			// Only the first page shows the blocking progress dialog; later pages load while the
			// list stays usable.
			if(page == 1){
				showProgress();
			}
			
			// The member must be non-null here; both callers check it first.
			RecordApi.getBatteryAbnormalList(member.getMemberId(),page, new BatteryListCallBack(BatteryActivity.this));
		}
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when the last row is visible, no request is pending and the end has not
		// been reached; getCount()-1 is -1 on an empty list, which also passes, so the member is
		// checked too.
		if(view.getLastVisiblePosition() == (view.getCount()-1) && !loading && !reachedEnd && member != null){
			loadNextPage();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
}
