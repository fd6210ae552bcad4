/*
 * Lists the member's maintenance records page by page, loading more as the list is scrolled to its
 * end. loadNextPage advances pageIndex, sets loading and requests that page from RecordApi with a
 * MaintainListCallBack bound to this activity. The maintains list backs the adapter. pageIndex,
 * loading, finished and the dialog are package-visible, so code outside the class can update them.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.MaintainAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Maintain;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MaintainActivity extends Activity implements AbsListView.OnScrollListener{
	//保养记录
	
	MaintainAdapter maintainAdapter;

	List<Maintain> maintains = new ArrayList<Maintain>();
	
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
		this.setContentView(R.layout.activity_maintain);

		backButton = (Button) this.findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);
		
		member = AppPreferences.getLoginMember(this);
		
		listView = (ListView) this.findViewById(R.id.listView);
		maintainAdapter = new MaintainAdapter(this, maintains);
		listView.setAdapter(maintainAdapter);
		listView.setOnScrollListener(this);
		// Without a logged-in member no page is ever requested, here or on scrolling, since
		// loadNextPage reads member.getMemberId().
		if (member != null) {
			loadNextPage();
		}
	}

	private void loadNextPage() {
		// Going offline returns before pageIndex or loading change, so the next scroll can try the
		// same page again.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}

		// The counter is raised before the request, so the pages asked for run 1, 2, 3 and so on,
		// and only page 1 opens the dialog.
		pageIndex++;
		loading = true;
		if (pageIndex == 1) {
			showProgress();
		}
		RecordApi.getMaintainList(member.getMemberId(), pageIndex, new MaintainListCallBack(this));
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(MaintainActivity.this, null,
				"处理中...", true, true);
	}
	
	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			MaintainActivity.this.finish();
		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requests more only when the last visible row is the final one (position count − 1),
		// nothing is loading and finished is unset.
		if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading
				&& !finished && member != null)
			loadNextPage();
			
	}
}
