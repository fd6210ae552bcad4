/*
 * Lists the member's fault records page by page and opens a fault's code list on tap. loadNextPage
 * advances pageIndex, sets loading and asks RecordApi for that page with a FaultListCallBack bound
 * to this activity. onScrollStateChanged asks for the next page once the list is scrolled to its
 * last row and neither loading nor finished is set. The faults list backs the adapter and also
 * supplies the item for a tap. loading, finished, pageIndex and the dialog are package-visible so
 * code outside the class can update them.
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

import com.eldatro.adapter.FaultAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Fault;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FaultActivity extends Activity implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener{
	
	FaultAdapter faultAdapter;

	List<Fault> faults = new ArrayList<Fault>();
	
	private ListView listView;
	private Button backButton;

	private Members member = null;
	int pageIndex = 0;
	ProgressDialog progressDialog = null;
	boolean loading = false;
	boolean finished = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_fault);

		backButton = (Button) this.findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);
		
		member = AppPreferences.getLoginMember(this);
		
		listView = (ListView) this.findViewById(R.id.listView);
		faultAdapter = new FaultAdapter(this, faults);
		listView.setAdapter(faultAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		if (member != null) {
			loadNextPage();
		}
	}

	private void loadNextPage() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}

		// The counter is raised before the request, so the first call asks for page 1. Only that
		// first page shows the blocking dialog, and later pages load without one.
		pageIndex++;
		loading = true;
		if (pageIndex == 1) {
			showProgress();
		}
		RecordApi.getFaultList(member.getMemberId(), pageIndex, new FaultListCallBack(this));
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(FaultActivity.this, null,
				"处理中...", true, true);
	}
	
	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			FaultActivity.this.finish();
		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The end of the list is reached when the last visible position equals count − 1, e.g. 9
		// with 10 rows. Any scroll-state change there can trigger a load, and the loading flag
		// keeps a second request from starting while one is in flight.
		if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading
				&& !finished && member != null)
			loadNextPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as an index into faults, so rows must map one-to-one to
		// list entries.
		Fault fault = faults.get(position);
		if (fault != null) {
			Intent intent=new Intent(FaultActivity.this,FaultCodeActivity.class);
			// FaultCodeActivity reads this extra as an int with default 0 and loads nothing for 0.
			intent.putExtra("faultId", fault.getFaultId());
			this.startActivity(intent);
		}
	}
}
