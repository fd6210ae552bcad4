/*
 * Shows one discount ticket, passed as the serializable extra "ticket", and lets the logged-in
 * member exchange W coins for it. The exchange button starts disabled. When a member is logged in,
 * their coin total is requested from StatisticsApi, and showCoin enables the button only when the
 * balance covers the ticket's cost. exchangeTicket sends the exchange through TicketApi. Both
 * server calls open a progress dialog and pass a callback built with this activity.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.api.StatisticsApi;
import com.eldatro.api.TicketApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Ticket;
import com.eldatro.model.Total;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class ChangeTicketActivity extends Activity{

	private Button backButton;
	Button changeButton;
	private TextView wbNumber;
	private TextView wbNumberDetail;
	private TextView moneyText;
	private TextView moneyDetail;
	private TextView quotaText;
	private TextView quotaDetail;
	private TextView noticeText;
	private TextView timeoutText;
	private TextView currentCoinText;
	private Members member=null;
	private Ticket ticket=null;
	
	ProgressDialog progressDialog = null;
	
	private View.OnClickListener backListener=new ChangeTicketBackListener(this);
	
	private View.OnClickListener changeListener=new ChangeTicketSubmitListener(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_ticket);
		
		// member and ticket are read before initViews. initViews branches on member, and showCoin
		// later compares the balance with ticket.
		member=AppPreferences.getLoginMember(this);
		ticket=(Ticket)getIntent().getSerializableExtra("ticket");
		
		backButton=(Button)findViewById(R.id.but_back);
		// changeButton must be found before initViews runs, because initViews sets its disabled
		// style.
		changeButton=(Button)findViewById(R.id.but_change);
		backButton.setOnClickListener(backListener);
		changeButton.setOnClickListener(changeListener);
		
		initViews();
		
		// Without a ticket the texts keep their layout defaults, and exchangeTicket does nothing.
		if(ticket!=null){
			fillTicketInfo();
		}
	}
	
	private void initViews(){
		wbNumber=(TextView)findViewById(R.id.txt_wb);
		wbNumberDetail=(TextView)findViewById(R.id.txt_wb1);
        moneyText=(TextView)findViewById(R.id.txt_money);
        moneyDetail=(TextView)findViewById(R.id.txt_money1);
        quotaText=(TextView)findViewById(R.id.txt_notes);
        quotaDetail=(TextView)findViewById(R.id.txt_notes1);
        noticeText=(TextView)findViewById(R.id.txt_notes2);
        timeoutText=(TextView)findViewById(R.id.txt_timeout);
        currentCoinText=(TextView)findViewById(R.id.txt_current);
        // The button stays disabled until showCoin finds enough coins. With no login it never gets
        // enabled, and the notice asks the user to log in.
        changeButton.setBackgroundResource(R.drawable.corner_blue_on);
        changeButton.setEnabled(false);
    	if(member==null){
    		noticeText.setText("请登录后兑换");
    	}else{
    		loadCurrentCoin();
    	}
	}
	
	private void fillTicketInfo(){
		wbNumber.setText(String.valueOf(ticket.getExchange())+"w币");
		wbNumberDetail.setText(String.valueOf(ticket.getExchange()));
		moneyText.setText(String.valueOf(ticket.getMoney()));
		moneyDetail.setText(String.valueOf(ticket.getMoney())+"元");
		// A quota of 0 or less means the ticket has no spending threshold. For example, quota 50
		// shows "满50元使用" and quota 0 shows "无门槛".
		if(ticket.getQuota()>0){
		   quotaText.setText("满"+ticket.getQuota()+"元使用");
		   quotaDetail.setText("满"+ticket.getQuota()+"元使用");
		}else{
		   quotaText.setText("无门槛");
		   quotaDetail.setText("无门槛");
		}
		timeoutText.setText(ticket.getTimeout());
	}
	
	/**
	 * Called only from initViews when member is non-null, so getMemberId is safe here.
	 */
	private void loadCurrentCoin(){
		if(!NetworkUtils.isNetworkAvailable(this)){
	   	   ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			StatisticsApi.getMemberTotal(member.getMemberId(), new ChangeTicketTotalCallback(this));
		} 
	}
	
	final void exchangeTicket(){
		// Both guards must pass; otherwise the tap has no effect and no dialog opens.
		if(member!=null && ticket!=null){
			if(!NetworkUtils.isNetworkAvailable(this)){
		   	   ToastUtils.showToast(this, "没有可用网络，请检查！");
			}else{
				showProgress();
				TicketApi.exchangeTicket(member.getMemberId(), ticket.getTicketId(), new ChangeTicketExchangeCallback(this));
			} 
		}
	}
	
	final void showCoin(Total total){
		   currentCoinText.setText(String.valueOf(total.getCoin()));
		   // With a balance of 120 and an exchange cost of 100, the notice is cleared and the
		   // button enabled. With a balance of 80, or with no ticket, the insufficient-balance
		   // notice is shown and the button stays as it was.
		   if(ticket!=null && total.getCoin()>=ticket.getExchange()){
			   noticeText.setText("");
			   changeButton.setBackgroundResource(R.drawable.button_commom);
	           changeButton.setEnabled(true);
		   }else{
			   noticeText.setText("当前W币余额不足，暂时不能兑换");
		   }
	}
	
	private void showProgress(){
	   	  progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
	}
}
