/*
 * Lists system notices page by page for the logged-in member. Requests go through RecordApi, and
 * results are passed to NotifyCallBack together with this activity; the list shares notifyList
 * with NotifyAdapter. The loading and noMore flags gate further pages, which are requested
 * whenever scrolling stops with the last row visible.
 */
package com.eldatro.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.NotifyAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.model.Members;
import com.eldatro.model.Notify;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends Activity implements AbsListView.OnScrollListener {
	
	NotifyAdapter noticeAdapter;
	/**
	 * The adapter keeps this same list, so adding notices here and notifying the adapter updates
	 * the view.
	 */
	List<Notify> notifyList = new ArrayList<Notify>();
	private Members members = null;
	/**
	 * Starts at 0 and is incremented before each request, so the first request asks for page 1.
	 */
	private int pageIndex = 0;
	ProgressDialog loadingDialog = null;
	/**
	 * Set before each request; while true, further scroll triggers are ignored.
	 */
	boolean loading = false;
	boolean noMore = false;
	private Button backButton;
	
	private ListView listView;
	private View.OnClickListener backClickListener = new CloseClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_notice);

		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);
		
		members = AppPreferences.getLoginMember(this);
		listView = (ListView)findViewById(R.id.listView);
		noticeAdapter = new NotifyAdapter(this, notifyList); 
		listView.setAdapter(noticeAdapter);
		listView.setOnScrollListener(this);
		
		// With no logged-in member nothing is loaded and the list stays empty.
		if(members != null)
			loadNotices();
	}
	
	/**
	 * 分页加载系统通知列表
	 */
	private void loadNotices() {
		if(!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}
		else {
			pageIndex++;
			loading = true;
			// The progress dialog is shown only for the first page; later pages load without it.
			if(pageIndex == 1)
	    		showLoading();

			RecordApi.getSystemNoticeList(pageIndex, new NotifyCallBack(this));
		}
	}
	
	/**
	 * 显示加载窗口
	 */
	private void showLoading() {
		loadingDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Triggers when the final item is visible after a scroll state change, e.g. with 20 items
		// when position 19 is on screen.
		if(view.getLastVisiblePosition() == (view.getCount() - 1)) {
			if(!loading && !noMore) {
				loadNotices();
			}
			
	    }
	}

}
