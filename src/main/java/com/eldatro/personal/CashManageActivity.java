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

/**
 * Shows a member's withdrawable amount and balance from StatisticsApi totals, and submits a
 * withdrawal through CashApi. When a member is logged in, the totals request is sent at creation
 * with a callback given this activity. updateView reads the total field without a null check, so
 * that field must be set before updateView runs. submitCash sends whatever amount it is given.
 */
public class CashManageActivity extends Activity {
	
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
	 * Holds the amount from the last updateView; submitCash takes its amount as a parameter
	 * instead of reading this field.
	 */
	int cash = 0;
	
	private View.OnClickListener backListener = new CashManageCloseListener( this );
	private View.OnClickListener submitListener = new CashManageWithdrawListener( this );
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_manage);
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
			loadManageBalance();
		}
	}
	
	private void loadManageBalance(){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			StatisticsApi.getMemberTotal( member.getMemberId(), new CashManageTotalCallback( this ) );
		}
	}
	
	final void submitCash( int cash ){
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			CashApi.addManageCash( member.getMemberId(), cash, new CashManageSubmitCallback(this) );
		}
	}
	
	final void updateView(){
		
		// For example, a converted value of 150 shows as 150元 and leaves the button untouched. A
		// value of 0 disables the button and gives it the corner_blue_on background, and nothing
		// in this class enables it again.
		cash = NumberUtils.toInt( total.getManagerCash() );
		
		// A null balance leaves whatever text the layout already shows.
		if ( total.getMngBalance() != null )
			balanceText.setText( total.getMngBalance() + "元" );
		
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
