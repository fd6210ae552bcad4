/*
 * Coupon picker that pages the logged-in member's unused tickets from TicketApi into tickets,
 * shown by TicketSelectAdapter. loadTickets advances page and sets loading before each request,
 * whose results go to TicketListCallback, and the scroll handler asks for the next page when the
 * last row is visible and neither loading nor noMore is set. The amount from the intent is kept in
 * a package-visible field.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.TicketSelectAdapter;
import com.eldatro.api.TicketApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.MyTicket;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketSelectActivity extends Activity implements AbsListView.OnScrollListener {
	
	private ListView listView;
	TicketSelectAdapter ticketAdapter;
	List<MyTicket> tickets=new ArrayList<MyTicket>();
	
	private Button backButton;
	private Button enterButton;
	
	private Members member=null;
	private int page=0;
	ProgressDialog progressDialog=null;
	boolean loading=false;
	boolean noMore=false;
	String amount=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_select);
		
		member=AppPreferences.getLoginMember(this);
		amount=this.getIntent().getStringExtra("amount");
		
		backButton=(Button)findViewById(R.id.but_back);
		enterButton=(Button)findViewById(R.id.but_enter);
		backButton.setOnClickListener(backListener);
		enterButton.setOnClickListener(enterListener);
		
		listView=(ListView)findViewById(R.id.listView);
		ticketAdapter=new TicketSelectAdapter(this,tickets,ticketSelectListener);
		listView.setAdapter(ticketAdapter);
		listView.setOnScrollListener(this);
		
		loadTickets();
	}

	private void loadTickets(){
		// Without a member nothing is requested and page stays 0.
		if(member==null)
			return;
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this,"没有可用网络，请检查！");
			return ;	
		}
		// Incremented before the call, so the first request is page 1; the network check returns
		// earlier, so a retry asks for the same page.
		page++;
		loading=true;
		// Only the first page shows a progress dialog; later pages load silently.
		if(page==1) showProgress();
		TicketApi.getNotUsedTickets(member.getMemberId(), page, new TicketListCallback(this));
	}
	
	private void showProgress(){
		progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
	}

	private View.OnClickListener backListener=new TicketSelectBackListener(this);
	
	private View.OnClickListener enterListener=new TicketSelectConfirmListener(this);
	
	private View.OnClickListener ticketSelectListener=new TicketSelectCheckListener(this);

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// No minimum row count here; with an empty list both values are -1, so the check also
		// passes.
		if(view.getLastVisiblePosition()==view.getCount()-1){
			if(!loading&&!noMore){
				loadTickets();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		
	}
}
