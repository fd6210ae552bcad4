/*
 * Shows the logged-in member's income and sales figures for the day, the month and in total, and
 * guards withdrawal behind a bound bank card. onCreate binds the views and, when a login member
 * exists, shows a progress dialog and requests the statistics through StatisticsApi with a
 * callback built on this activity. showData copies the fields of dataCenter into the text views.
 * checkCardBound reports whether dataCenter holds a card and otherwise opens PersonalCardActivity.
 * onActivityResult copies the stored card into dataCenter.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.StatisticsApi;
import com.eldatro.main.R;
import com.eldatro.model.Card;
import com.eldatro.model.Daily;
import com.eldatro.model.DataCenter;
import com.eldatro.model.Members;
import com.eldatro.model.Total;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.math.BigDecimal;

public class DataCenterActivity extends Activity {
	private Button backButton;
	private LinearLayout inviteLayout;
	private LinearLayout manageLayout;
	private LinearLayout saleLayout;
	private TextView	dayIncomeText;
	private TextView	monthIncomeText;
	private TextView	totalIncomeText;
	private TextView	saleIncomeText;
	private TextView	manageIncomeText;
	
	private TextView	dailyBoxText;
	private TextView	dailyTeamBoxText;
	private TextView	monthBoxText;
	private TextView	monthTeamBoxText;
	private TextView 	totalBoxText;
	private TextView 	totalTeamBoxText;
	private TextView	dailyBoxIncomeText;
	private TextView	dailyTeamBoxIncomeText;
	private TextView	monthBoxIncomeText;
	private TextView	monthTeamBoxIncomeText;
	private TextView 	totalBoxIncomeText;
	private TextView 	totalTeamBoxIncomeText;
	
	private TextView	dailySaleText;
	private TextView	dailyTeamSaleText;
	private TextView	monthSaleText;
	private TextView	monthTeamSaleText;
	private TextView 	totalSaleText;
	private TextView 	totalTeamSaleText;
	private TextView	dailySaleIncomeText;
	private TextView	dailyTeamSaleIncomeText;
	private TextView	monthSaleIncomeText;
	private TextView	monthTeamSaleIncomeText;
	private TextView 	totalSaleIncomeText;
	private TextView 	totalTeamSaleIncomeText;
	private Members currentMember=null;
	/**
	 * Null until loaded; showData and checkCardBound both treat null as having no data and no
	 * card.
	 */
	DataCenter dataCenter=null;
	ProgressDialog progressDialog=null;
	private View.OnClickListener backClickListener=new DataCenterBackListener(this);
	private View.OnClickListener inviteClickListener=new DataCenterInvitationListener(this);

	private View.OnClickListener manageClickListener=new DataCenterCashManageListener(this);

	private View.OnClickListener saleClickListener=new DataCenterCashSaleListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_center);
		// When null, no request is made and every text keeps its layout default.
		currentMember=AppPreferences.getLoginMember(this);
		backButton=(Button)findViewById(R.id.but_back);
		backButton.setOnClickListener(backClickListener);
		// Must run before loadData, since showData writes to the view fields assigned in
		// bindViews.
		bindViews();
		if (currentMember!=null){
			loadData();
		}
	}
	
	/**
	 * Looks up every text view and the three clickable sections, and attaches the invite, manage
	 * and sale listeners to those sections.
	 */
	private void bindViews(){
		dayIncomeText=(TextView)findViewById(R.id.txt_day_income);
		monthIncomeText=(TextView)findViewById(R.id.txt_month_income);
		totalIncomeText=(TextView)findViewById(R.id.txt_total_income);
		saleIncomeText=(TextView)findViewById(R.id.txt_sale_income);
		manageIncomeText=(TextView)findViewById(R.id.txt_manage_income);
		dailyBoxText=(TextView)findViewById(R.id.txt_daily_box);
		dailyTeamBoxText=(TextView)findViewById(R.id.txt_daily_team_box);
		monthBoxText=(TextView)findViewById(R.id.txt_month_box);
		monthTeamBoxText=(TextView)findViewById(R.id.txt_month_team_box);
		totalBoxText=(TextView)findViewById(R.id.txt_total_box);
		totalTeamBoxText=(TextView)findViewById(R.id.txt_total_team_box);
		dailyBoxIncomeText=(TextView)findViewById(R.id.txt_daily_box_income);
		dailyTeamBoxIncomeText=(TextView)findViewById(R.id.txt_daily_team_box_income);
		monthBoxIncomeText=(TextView)findViewById(R.id.txt_month_box_income);
		monthTeamBoxIncomeText=(TextView)findViewById(R.id.txt_month_team_box_income);
		totalBoxIncomeText=(TextView)findViewById(R.id.txt_total_box_income);
		totalTeamBoxIncomeText=(TextView)findViewById(R.id.txt_total_team_box_income);
		dailySaleText=(TextView)findViewById(R.id.txt_daily_sale);
		dailyTeamSaleText=(TextView)findViewById(R.id.txt_daily_team_sale);
		monthSaleText=(TextView)findViewById(R.id.txt_month_sale);
		monthTeamSaleText=(TextView)findViewById(R.id.txt_month_team_sale);
		totalSaleText=(TextView)findViewById(R.id.txt_total_sale);
		totalTeamSaleText=(TextView)findViewById(R.id.txt_total_team_sale);
		dailySaleIncomeText=(TextView)findViewById(R.id.txt_daily_sale_income);
		dailyTeamSaleIncomeText=(TextView)findViewById(R.id.txt_daily_team_sale_income);
		monthSaleIncomeText=(TextView)findViewById(R.id.txt_month_sale_income);
		monthTeamSaleIncomeText=(TextView)findViewById(R.id.txt_month_team_sale_income);
		totalSaleIncomeText=(TextView)findViewById(R.id.txt_total_sale_income);
		totalTeamSaleIncomeText=(TextView)findViewById(R.id.txt_total_team_sale_income);
		inviteLayout=(LinearLayout)findViewById(R.id.lay_invite);
		manageLayout=(LinearLayout)findViewById(R.id.lay_manage);
		saleLayout=(LinearLayout)findViewById(R.id.lay_sale);
		inviteLayout.setOnClickListener(inviteClickListener);
		manageLayout.setOnClickListener(manageClickListener);
		saleLayout.setOnClickListener(saleClickListener);
	}
	
	/**
	 * Offline, it shows only a toast, and nothing here retries; online, the dialog is shown before
	 * the request is sent.
	 */
	private void loadData(){
		if (!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			StatisticsApi.getDataCenter(currentMember.getMemberId(), new DataCenterLoadCallBack(this));
		}
	}
	
	/**
	 * Each section is filled only when its part is non-null, so a missing part leaves that
	 * section's earlier text. Day and month overall income are team management income plus team
	 * sale income, summed through addAmounts.
	 */
	final void showData(){
		if (dataCenter==null) return;
		Daily daily=dataCenter.getDaily();
		dataCenter.getWeekly();
		// Month figures arrive as a Daily, so the same getters as the daily section apply.
		Daily monthly=dataCenter.getMontyly();
		Total total=dataCenter.getTotal();
		if (daily!=null){
			// Numbers become strings with +"" so addAmounts can parse them; 12.5 and 3.25 give
			// 15.75, shown as ￥15.75, while 10 and 5 give 15.0, shown as ￥15.0.
			dayIncomeText.setText("￥"+addAmounts(daily.getMngTeamIncome()+"", daily.getSaleTeamIncome()+""));
			dailyBoxText.setText(daily.getBox()+"");
			dailyTeamBoxText.setText(daily.getTeamBox()+"");
			dailyBoxIncomeText.setText("￥"+daily.getMngIncome());
			dailyTeamBoxIncomeText.setText("￥"+daily.getMngTeamIncome());
			dailySaleText.setText(daily.getOrders()+"");
			dailyTeamSaleText.setText(daily.getTeamOrders()+"");
			dailySaleIncomeText.setText("￥"+daily.getSaleIncome());
			dailyTeamSaleIncomeText.setText("￥"+daily.getSaleTeamIncome());
			
		}
		if (monthly!=null){
			monthIncomeText.setText("￥"+addAmounts(monthly.getMngTeamIncome()+"",monthly.getSaleTeamIncome()+""));
			monthBoxText.setText(monthly.getBox()+"");
			monthTeamBoxText.setText(monthly.getTeamBox()+"");
			// Month income texts are written only for values above zero, so zero or negative
			// income leaves the layout's text, unlike the daily section, which always writes.
			if (monthly.getMngIncome()>0)
			monthBoxIncomeText.setText("￥"+monthly.getMngIncome());
			if (monthly.getMngTeamIncome()>0)
			monthTeamBoxIncomeText.setText("￥"+monthly.getMngTeamIncome());
			monthSaleText.setText(monthly.getOrders()+"");
			monthTeamSaleText.setText(monthly.getTeamOrders()+"");
			if (monthly.getSaleIncome()>0)
			monthSaleIncomeText.setText("￥"+monthly.getSaleIncome());
			if (monthly.getSaleTeamIncome()>0)
			monthTeamSaleIncomeText.setText("￥"+monthly.getSaleTeamIncome());
		}
		if (total!=null){
			// These getters are passed straight to addAmounts, which takes only Strings, so the
			// total income figures are strings here; a null or non-numeric one throws.
			totalIncomeText.setText("￥"+addAmounts(total.getMngTeamIncome(),total.getSaleTeamIncome()));
			// The overview sale and management income show the team figures, not the direct ones.
			saleIncomeText.setText("￥"+total.getSaleTeamIncome());
			manageIncomeText.setText("￥"+total.getMngTeamIncome());
			
			totalBoxText.setText(total.getDirectBox()+"");
			totalTeamBoxText.setText(total.getTeamsBox()+"");
			totalBoxIncomeText.setText("￥"+total.getMngIncome());
			totalTeamBoxIncomeText.setText("￥"+total.getMngTeamIncome());
			totalSaleText.setText(total.getOrders()+"");
			totalTeamSaleText.setText(total.getTeamOrders()+"");
			totalSaleIncomeText.setText("￥"+total.getSaleIncome());
			totalTeamSaleIncomeText.setText("￥"+total.getSaleTeamIncome());
		}
		
	}
	
	private  void showProgress(){
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
	/**
	 * Parses both as BigDecimal, adds them exactly, rounds half-up to 2 places and returns a
	 * double; for example, 0.105 plus 0.2 is 0.305, which rounds to 0.31. A null or non-numeric
	 * string throws.
	 */
	private double addAmounts(String a,String b){
		BigDecimal d1=new BigDecimal(a);
		BigDecimal d2=new BigDecimal(b);
		return d1.add(d2).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * Returns true only when dataCenter and its card are both non-null. Otherwise it shows a
	 * toast, opens PersonalCardActivity and returns false, so callers must stop when it is false.
	 */
	final boolean checkCardBound(){
		boolean isBound=false;
		if (dataCenter!=null && dataCenter.getCard()!=null){
			isBound=true;
		}else{
			ToastUtils.showToast(this,"先添加银行卡再提现");
			Intent intent=new Intent(this,PersonalCardActivity.class);
			startActivityForResult(intent, 100);
		}
		return isBound;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK is handled, whatever the request code, and the card is read from
		// AppPreferences rather than from the returned Intent. If dataCenter is still null, the
		// card is not attached, and checkCardBound will fail again.
		if (resultCode == RESULT_OK) {
			Card c=AppPreferences.getCard(this);
			if (dataCenter!=null && c!=null){
				dataCenter.setCard(c);
			}
		}
	}
	
	
}
