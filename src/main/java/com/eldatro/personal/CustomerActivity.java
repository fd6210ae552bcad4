/*
 * Shows the logged-in member's downline as a paged list with three tabs, each backed by its own
 * MemberApi list request, plus a level summary whose counts fill the tab labels. onCreate binds
 * the views and listeners and reads the login member; when one exists, it requests the first page
 * of tab 0 and the level counts. The tab listeners and the callbacks are each built with this
 * activity. They share its state with the scroll handler: selectedTab, pageIndex, loading,
 * finished, the members list and progressDialog. Reaching the last row while not loading and not
 * finished requests the next page of whichever tab is selected.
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

import com.eldatro.adapter.MembersAdapter;
import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.Level;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends Activity implements AbsListView.OnScrollListener {
	private Button backButton;
	private TextView	guestText;
	private TextView	memberText;
	private TextView	managerText;
	private LinearLayout bottomLayout0;
	private LinearLayout bottomLayout1;
	private LinearLayout bottomLayout2;
	/**
	 * Holds the bottom layouts in tab order, so index i is highlighted when selectedTab equals i.
	 */
	private List<LinearLayout> bottomLayouts=new ArrayList<LinearLayout>();
	private ListView listView;
	MembersAdapter adapter;
	/**
	 * The same list object is handed to the adapter, so rows come from whatever this list holds.
	 */
	List<Members> members=new ArrayList<Members>();
	/**
	 * Valid values are 0, 1 and 2; the value picks both the highlighted layout and which load
	 * method the scroll handler calls.
	 */
	int selectedTab=0;
	private Members currentMember=null;
	/**
	 * Last page requested; each load method increments it before calling the API, so a count of 0
	 * makes the next request page 1.
	 */
	int pageIndex=0;
	ProgressDialog progressDialog=null;
	/**
	 * Set true when a page request is sent; while it stays true, scrolling to the end requests
	 * nothing more.
	 */
	boolean loading=false;
	/**
	 * Once true, reaching the end of the list no longer requests pages.
	 */
	boolean finished=false;
	
	private View.OnClickListener backClickListener=new CustomerBackListener(this);

	
	private View.OnClickListener guestClickListener=new CustomerGuestTabListener(this);

	private View.OnClickListener memberClickListener=new CustomerMemberTabListener(this);

	private View.OnClickListener managerClickListener=new CustomerManagerTabListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer);
		backButton=(Button)findViewById(R.id.but_back);
		guestText=(TextView)findViewById(R.id.txt_guest);
		memberText=(TextView)findViewById(R.id.txt_member);
		managerText=(TextView)findViewById(R.id.txt_manager); 
		bottomLayout0=(LinearLayout)findViewById(R.id.lay_bottom0);
		bottomLayout1=(LinearLayout)findViewById(R.id.lay_bottom1);
		bottomLayout2=(LinearLayout)findViewById(R.id.lay_bottom2);
		bottomLayouts.add(bottomLayout0);
		bottomLayouts.add(bottomLayout1);
		bottomLayouts.add(bottomLayout2);
		
		backButton.setOnClickListener(backClickListener);
		guestText.setOnClickListener(guestClickListener);
		memberText.setOnClickListener(memberClickListener);
		managerText.setOnClickListener(managerClickListener);
		// May be null when no login member is stored; then nothing is requested and the list stays
		// empty.
		currentMember=AppPreferences.getLoginMember(this);
		// Must come after the three layouts are added to bottomLayouts, or the loop would have
		// nothing to highlight.
		updateTabBackgrounds();
		listView=(ListView)findViewById(R.id.listView);
		adapter=new MembersAdapter(this, members);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		if (currentMember!=null){
			loadGuestList();
			loadSummary();
		}
	}
	
	

	/**
	 * Each count is wrapped in its tab label; for example, a level0 of 5 makes the first tab read
	 * 会员(5).
	 */
	final void updateLevelTexts(Level level){
		guestText.setText("会员("+level.getLevel0()+")");
		memberText.setText("经销商("+level.getLevel1()+")");
		managerText.setText("总经销商("+level.getLevel2()+")");
	}
	
	
	/**
	 * Offline, it only shows a toast and leaves pageIndex and loading unchanged, so a later scroll
	 * retries the same page. Online, it advances the page, marks loading, and shows the progress
	 * dialog only for page 1, so later pages load behind the visible list.
	 */
	final void loadGuestList(){
		if (currentMember==null) return;
		if (!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			pageIndex++;
			loading=true;
			if (pageIndex==1){
				showProgress();
			}
			MemberApi.getGuestList(currentMember.getMemberId(),pageIndex,new CustomerGuestListCallBack(this));
		}
	}
	
	/**
	 * Same steps as loadGuestList, against the member list request.
	 */
	final void loadMemberList(){
		if (currentMember==null) return;
		if (!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			pageIndex++;
			loading=true;
			if (pageIndex==1){
				showProgress();
			}
			MemberApi.getMemberList(currentMember.getMemberId(), pageIndex,new CustomerMemberListCallBack(this));
		}
	}
	
	/**
	 * Same steps as loadGuestList, against the manager list request.
	 */
	final void loadManagerList(){
		if (currentMember==null) return;
		if (!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			pageIndex++;
			loading=true;
			if (pageIndex==1){
				showProgress();
			}
			MemberApi.getManagerList(currentMember.getMemberId(),pageIndex,new CustomerManagerListCallBack(this));
		}
	}
	
	/**
	 * Relies on currentMember being non-null, which onCreate checks before calling; offline it
	 * does nothing, without a toast.
	 */
	private void loadSummary(){
		if (NetworkUtils.isNetworkAvailable(this)){
			MemberApi.getMemberLevel(currentMember.getMemberId(),new CustomerLevelCallBack(this));
		}
	}
	
	private  void showProgress(){
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
	/**
	 * Paging is driven only by onScrollStateChanged.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The last visible position equals count minus one only when the final row is on screen;
		// with 20 rows, position 19 triggers the next page.
		if (view.getLastVisiblePosition()==view.getCount()-1
				&& !loading
				&& !finished){
			if (selectedTab==0) loadGuestList();
			if (selectedTab==1) loadMemberList();
			if (selectedTab==2) loadManagerList();
		}
		
	}

	/**
	 * Gives the selected layout icon09 and every other one icon00; call it again after changing
	 * selectedTab.
	 */
	final void updateTabBackgrounds(){
		for (int i=0;i<bottomLayouts.size();i++){
			if (selectedTab==i){
				bottomLayouts.get(i).setBackgroundResource(R.drawable.icon09);
			}else{
				bottomLayouts.get(i).setBackgroundResource(R.drawable.icon00);
			}
		}
	}
	
	
}
