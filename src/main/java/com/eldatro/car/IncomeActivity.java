/*
 * Lists the member's income records page by page as the user scrolls. onCreate sets up the adapter
 * over balances and, for a logged-in member, loads the first page. loadNextPage requests each page
 * from RecordApi with an IncomeListCallBack bound to this activity. Scrolling to the last row
 * requests the next page unless a load is in flight, the data is marked finished or no member
 * exists.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.IncomeAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Balance;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends Activity implements AbsListView.OnScrollListener{
	
	IncomeAdapter incomeAdapter;

	List<Balance> balances = new ArrayList<Balance>();
	
	private ListView listView;
	private Button backButton;

	private Members member = null;
	/**
	 * Raised before every request, so pages run 1, 2, 3 and so on. A failed request is rolled back
	 * by IncomeListCallBack.
	 */
	int pageIndex = 0;
	ProgressDialog progressDialog = null;
	boolean loading = false;
	boolean finished = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_income);

		backButton = (Button) this.findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);
		
		member = AppPreferences.getLoginMember(this);
		
		listView = (ListView) this.findViewById(R.id.listView);
		incomeAdapter = new IncomeAdapter(this, balances);
		listView.setAdapter(incomeAdapter);
		listView.setOnScrollListener(this);
		// With no member, neither this call nor the scroll handler ever reaches loadNextPage,
		// which reads member.getMemberId().
		if (member != null) {
			loadNextPage();
		}
	}

	private void loadNextPage() {
		// The offline check returns before pageIndex is raised, so a failed attempt does not skip
		// a page number.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}

		pageIndex++;
		loading = true;
		// Only page 1 blocks the screen with a dialog; later pages load behind the list.
		if (pageIndex == 1) {
			showProgress();
		}
		RecordApi.getIncomeList(member.getMemberId(), pageIndex, new IncomeListCallBack(this));
	}
	
	private void showProgress() {
		progressDialog = ProgressDialog.show(IncomeActivity.this, null,
				"处理中...", true, true);
	}
	
	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			IncomeActivity.this.finish();
		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires when the last visible position is count − 1, e.g. 19 of 20 rows. The loading flag
		// keeps repeated scroll events from requesting the same page twice.
		if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading
				&& !finished && member != null)
			loadNextPage();
			
	}
}
