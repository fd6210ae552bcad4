/*
 * Shows the logged-in member's coupons in a ListView with three tabs: not used, used and expired.
 * Each tab is loaded page by page through TicketApi. Each load method increments page, sets
 * loading and passes a tab-specific callback built with this activity. onScrollStateChanged asks
 * for the next page of the current tabIndex once the last row is visible, unless a load is running
 * or finished is set. The paging fields, the list and the adapter are package-visible rather than
 * private.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatro.adapter.TicketAdapter;
import com.eldatro.api.TicketApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.MyTicket;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券界面
 */
public class TicketActivity extends Activity implements AbsListView.OnScrollListener {
	private Button backButton ;//返回按钮
	private TextView notUseText;//未使用
	private TextView usedText;//已使用
	private TextView timeoutText;//已过期	
	private ListView listView;
	
	LinearLayout bottomLayout1;
	LinearLayout bottomLayout2;	
	LinearLayout bottomLayout3;
	
	TicketAdapter adapter;

	/**
	 * Backing list given to TicketAdapter when the adapter is created in onCreate.
	 */
	List<MyTicket> tickets = new ArrayList<MyTicket>();
	/**
	 * While this is null, every load method returns at once, so no request is made and the list
	 * stays empty.
	 */
	private Members member = null;

	/**
	 * Last page requested. It starts at 0 and is incremented before each request, so the first
	 * call asks for page 1.
	 */
	int page = 0;
	ProgressDialog progressDialog = null;
	/**
	 * True from the moment a request is sent. The scroll handler will not start another load while
	 * it is set.
	 */
	boolean loading = false;
	/**
	 * When set, the scroll handler stops asking for further pages of the current tab.
	 */
	boolean finished = false;
	int tabIndex = 0;//0:notuse 1:used 2:timeout
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket);
		
		// The member is read once here, so a login that happens later is not picked up by this
		// screen.
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		notUseText = (TextView)findViewById(R.id.txt_notuse);
		usedText =(TextView)findViewById(R.id.txt_used);
		timeoutText =(TextView)findViewById(R.id.txt_timeout);
		
		bottomLayout1 = (LinearLayout)findViewById(R.id.lay_bottom1);
		bottomLayout2 = (LinearLayout)findViewById(R.id.lay_bottom2);
		bottomLayout3 = (LinearLayout)findViewById(R.id.lay_bottom3);
		
		backButton.setOnClickListener(backClickListener);
		notUseText.setOnClickListener(notUseClickListener);
		usedText.setOnClickListener(usedClickListener);
		timeoutText.setOnClickListener(timeoutClickListener);
				
		listView = (ListView)findViewById(R.id.listView);
		adapter = new TicketAdapter(this,tickets);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		
		// The not-used tab loads first, which matches the initial tabIndex of 0.
		loadNotUsed();
	}

	/**
	 * Field initializers run during construction, before onCreate, so these listeners already
	 * exist when onCreate attaches them.
	 */
	private View.OnClickListener backClickListener = new TicketCloseListener(this);
	private View.OnClickListener notUseClickListener = new TicketNotUsedTabListener(this);
	private View.OnClickListener usedClickListener = new TicketUsedTabListener(this);
	private View.OnClickListener timeoutClickListener = new TicketTimeoutTabListener(this);
	

	/**
	 * Requests the next not-used page. Without a member or a network connection it returns before
	 * page or loading change, so a later scroll can try again. Starting from page 0, the call asks
	 * for page 1 and shows the progress dialog; later pages load without a dialog.
	 */
	final void loadNotUsed(){
		if(member==null){
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "\u6ca1\u6709\u53ef\u7528\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\uff01");
			return;
		}
		page++;
		// loading is set before the request so that scroll events during it do not start a second
		// load.
		loading = true;
		if (page == 1) {
			showProgressDialog();
		}
		TicketApi.getNotUsedTickets(member.getMemberId(), page, new TicketNotUsedCallback(this));
	}
	

	/**
	 * Same steps as loadNotUsed, but against getUsedTickets with TicketUsedCallback.
	 */
	final void loadUsed(){
		if(member==null){
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "\u6ca1\u6709\u53ef\u7528\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\uff01");
			return;
		}
		page++;
		loading = true;
		if (page == 1) {
			showProgressDialog();
		}
		TicketApi.getUsedTickets(member.getMemberId(), page, new TicketUsedCallback(this));
	}
		
	/**
	 * Same steps as loadNotUsed, but against getOverdueTickets with TicketTimeoutCallback.
	 */
	final void loadTimeout(){
		if(member==null){
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "\u6ca1\u6709\u53ef\u7528\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\uff01");
			return;
		}
		page++;
		loading = true;
		if (page == 1) {
			showProgressDialog();
		}
		TicketApi.getOverdueTickets(member.getMemberId(), page,new TicketTimeoutCallback(this));
	}
	
	private void showProgressDialog() {
		// Shows an indeterminate, cancelable dialog. Each call replaces the reference held in
		// progressDialog.
		progressDialog = ProgressDialog.show(this, null, "\u5904\u7406\u4e2d...", true, true);
	}
	
	//将列表中每张优惠券的状态设为2
	final List<MyTicket> markExpired(List<MyTicket> list){
		// Changes the given list in place and returns that same list. An empty list comes back
		// unchanged, and a null list would throw.
		for(int i=0; i<list.size(); i++){
			list.get(i).setState(2);
		}
		return list;
	}
	
	/**
	 * Left empty; paging is driven only by scroll-state changes.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires on each scroll-state change while the final row is visible. For example, with 10
		// rows, position 9 on screen triggers a load.
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			if (loading) {
				return;
			}
			if (finished) {
				return;
			}
			// Any tabIndex other than 0 or 1 falls through to the expired loader.
			if (tabIndex == 0) {
				loadNotUsed();
			} else if (tabIndex == 1) {
				loadUsed();
			} else {
				loadTimeout();
			}
		}
	}
}
