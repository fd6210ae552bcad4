/*
 * Loads the member's totals through StatisticsApi, shows the sale balance and the sale cash
 * amount, and sends a sale withdrawal through CashApi.addSaleCash. The totals request goes out
 * only when a member is logged in. updateView reads the total field without a null check, so that
 * field must be filled first.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatro.api.CashApi;
import com.eldatro.api.StatisticsApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Total;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

public class CashSaleActivity extends Activity {
	
	private Button backButton;
	Button submitButton;
	
	private TextView balanceText;
	private TextView cashText;
	TextView notesText;
	EditText cashEdit;
	
	ProgressDialog progressDialog = null;
	private Members member = null;
	
	Total total = null; 
	/**
	 * Overwritten by each updateView from the sale cash total; submitSale uses its own parameter
	 * rather than this field.
	 */
	int cash = 0;
	
	private View.OnClickListener backListener = new CashSaleBackListener( this );
	private View.OnClickListener submitListener = new CashSaleSubmitListener( this );
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_sale);
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		submitButton = (Button)findViewById(R.id.but_submit);
		
		balanceText = (TextView)findViewById(R.id.txt_balance);
		cashText = (TextView)findViewById(R.id.txt_cash);
		notesText = (TextView)findViewById(R.id.txt_notes);
		cashEdit = (EditText)findViewById(R.id.edit_cash);
		
		backButton.setOnClickListener(backListener);
		submitButton.setOnClickListener(submitListener);
		
		if ( member != null ){
			loadSaleBalance();
		}

	}
	
	private void loadSaleBalance(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			StatisticsApi.getMemberTotal( member.getMemberId(), new CashSaleTotalCallback( this ) );
		}
	}
	
	final void submitSale( int cash ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			CashApi.addSaleCash( member.getMemberId(), cash, new CashSaleSubmitCallback(this) );
		}
	}
	
	final void updateView(){
		
		// A converted amount of 0 disables the submit button and gives it the corner_blue_on
		// background, and it stays that way because nothing here enables it again. Any other
		// amount, such as 80, shows as 80元 and leaves the button unchanged.
		cash = NumberUtils.toInt( total.getSaleCash() );
		
		// Skipped when the sale balance is null, so the earlier text remains.
		if ( total.getSaleBalance() != null )
			balanceText.setText( total.getSaleBalance() + "元" );
		
		cashText.setText( cash + "元" );
		
		if ( cash == 0 ){
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource( R.drawable.corner_blue_on );
		}
	}
	
	private void showProgress(){
		progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
	}
}
