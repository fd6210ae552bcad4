/*
 * Lists help entries page by page. onCreate attaches an adapter over the helps list and requests
 * page 1 through HelpApi; reaching the end of the list requests the next page. The fields helps,
 * loading, finished and progressDialog are package-private, so HelpListCallBack, which is built
 * with this activity in the same package, can reach them.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.HelpAdapter;
import com.eldatro.api.HelpApi;
import com.eldatro.main.R;
import com.eldatro.model.Help;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends Activity implements AbsListView.OnScrollListener {
	private Button backButton;
	private ListView listView;
	HelpAdapter adapter;
	List<Help> helps=new ArrayList<Help>();
	private int pageIndex=0;
	ProgressDialog progressDialog=null;
	boolean loading=false;
	boolean finished=false;
	private View.OnClickListener backClickListener=new HelpBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		backButton=(Button)findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);
		listView=(ListView)findViewById(R.id.listView);
		adapter=new HelpAdapter(this, helps);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		loadPage();
	}

	private  void showProgress(){
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
	/**
	 * Offline, only a toast is shown and pageIndex is left alone. Online, the first call moves
	 * pageIndex from 0 to 1 and shows the dialog, and later pages load without it.
	 */
	private void loadPage(){
		if (!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			pageIndex++;
			loading=true;
			if (pageIndex==1){
				showProgress();
			}
			HelpApi.getHelpList(pageIndex,new HelpListCallBack(this));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requests more only when the final row is visible, no request is pending and the list is
		// not marked finished.
		if (view.getLastVisiblePosition()==view.getCount()-1
				&& !loading
				&& !finished){
			loadPage();
		}
	}
	
}
