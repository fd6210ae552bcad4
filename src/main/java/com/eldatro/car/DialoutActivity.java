/*
 * Lists the member's dial-out records a page at a time in a ListView. The adapter wraps
 * dialoutList, so the list is shared with whatever fills it. The first page loads in onCreate.
 * Later pages load when a scroll state change finds the last row visible and neither loading nor
 * allLoaded blocks it. Each page request goes through RecordApi with a callback that holds this
 * activity.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.DialoutAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Dialout;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialoutActivity extends Activity implements OnScrollListener {
	
	private ListView listView;
	private Button backButton;
	
	/**
	 * Shared with the adapter, which reads it directly.
	 */
	List<Dialout> dialoutList = new ArrayList<Dialout>();
	DialoutAdapter adapter;
	
	private Members member = null;							// 会员数据
	
	/**
	 * Last page requested, starting at 0, so the first request asks for page 1.
	 */
	int page = 0;											// 查询页
	ProgressDialog progressDialog = null;					// 查询进度显示
	boolean loading = false;								// 加载中走滚动加载时不允许加载
	boolean allLoaded = false;								// 是否已加载完
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialout);
		
		backButton = (Button) findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);
		
		member = AppPreferences.getLoginMember(this);								// 获取会员信息
		
		listView = (ListView) findViewById(R.id.listView);
		adapter = new DialoutAdapter(this, dialoutList);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);				// 实现滑动到底部加载下一页
		
		if(member!=null){
			loadNextPage();
		}
	}
	
	private View.OnClickListener backListener = new DialoutBackListener(this);
	
	/*
	 * (non-Javadoc)
	 * @see 加载下一页数据
	 */
	private void loadNextPage(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this, "没有可用网络，请检查！");
		} else {
			// The page is raised before the request; a failed request steps it back, so that page
			// is asked for again.
			page++;
			loading = true;
			
			// Only the first page blocks with a dialog; later pages load while the list stays
			// usable.
			if(page==1)
				showProgress();
			
			// loading stays true until something outside this method clears it, so scrolling adds
			// no duplicate requests.
			RecordApi.getDialoutList(member.getMemberId(), page, new DialoutListCallBack(this));
		}
	}
	
	private void showProgress(){
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	/**
	 * Loading is driven from onScrollStateChanged, so this callback has no work.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Compares the last visible position with the final index, count − 1.
		if(view.getLastVisiblePosition()==(view.getCount()-1)){
			if(loading==false && allLoaded == false && member!=null){
				loadNextPage();
			}
		}
	}


}
