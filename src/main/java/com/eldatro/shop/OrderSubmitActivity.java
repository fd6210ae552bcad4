/*
 * Order confirmation screen: onCreate reads item count, a double amount, wb, title, typeId and a
 * goods JSON string from the intent, plus the logged-in member from AppPreferences, and
 * refreshView shows them or disables pay when something is missing. An address picker result
 * replaces the shown name, address and phone. Clicks go to the OrderSubmit listeners, which reach
 * the package-visible fields; gotoPay takes an order id, opens OrderPayActivity and closes the
 * cart, detail and this screen.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Address;
import com.eldatro.model.Members;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;

public class OrderSubmitActivity extends Activity {

	private Button backButton;
	private Button payButton;
	private LinearLayout addressLayout;
	private LinearLayout ticketLayout;
	private LinearLayout wbLayout;
	
	TextView nameText;
	EditText addressEdit;
	TextView phoneText;
	private TextView countText;
	private TextView amountText;
	private TextView realText;
	private TextView lastText;
	private TextView payText;
	private TextView otherText;
	private TextView wbText;
	
	Members member=null;
	int typeId=0;
	int number=0;
	/**
	 * Double here but passed on as a string, e.g. 59.9 becomes "59.9", because OrderPayActivity
	 * reads it with getStringExtra.
	 */
	double amount=0.00d;
	int wb=0;
	private String title="";
	String goodsJson="";
	ProgressDialog progressDialog=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_submit);
		
		backButton=(Button)findViewById(R.id.but_back);
		payButton=(Button)findViewById(R.id.but_pay);
		addressLayout=(LinearLayout)findViewById(R.id.lay_address);
		ticketLayout=(LinearLayout)findViewById(R.id.lay_ticket);
		wbLayout=(LinearLayout)findViewById(R.id.lay_wb);
		
		nameText=(TextView)findViewById(R.id.txt_name);
		addressEdit=(EditText)findViewById(R.id.txt_address);
		phoneText=(TextView)findViewById(R.id.txt_phone);
		countText=(TextView)findViewById(R.id.txt_count);
		amountText=(TextView)findViewById(R.id.txt_amount);
		realText=(TextView)findViewById(R.id.txt_real);
		lastText=(TextView)findViewById(R.id.txt_last);
		payText=(TextView)findViewById(R.id.txt_pay);
		otherText=(TextView)findViewById(R.id.txt_other);
		wbText=(TextView)findViewById(R.id.txt_wb);
		
		backButton.setOnClickListener(backListener);
		payButton.setOnClickListener(payListener);
		addressLayout.setOnClickListener(addressListener);
		ticketLayout.setOnClickListener(ticketListener);
		// The address field shares the address row's handler, so tapping either reacts the same
		// way.
		addressEdit.setOnClickListener(addressListener);
		
		// Null when nobody is logged in, which makes refreshView disable pay.
		member=AppPreferences.getLoginMember(this);
		
		Intent intent=this.getIntent();
		number=intent.getIntExtra("number", 0);
		amount=intent.getDoubleExtra("amount", 0.00d);
		wb=intent.getIntExtra("wb", 0);
		title=intent.getStringExtra("title");
		typeId=intent.getIntExtra("typeId", 0);
		goodsJson=intent.getStringExtra("goods");
		
		this.refreshView();
	}
	
	private void refreshView(){
		// Amounts below 1, such as 0.5, disable pay just as zero does.
		if(member==null||goodsJson==null||number<1||amount<1){
			payButton.setEnabled(false);
			return;
		}
		// Name and phone start as the member's nickname and mobile until an address is picked.
		nameText.setText(member.getNickname());
		phoneText.setText(member.getMobile());
		countText.setText(""+number);
		amountText.setText(""+amount);
		if(wb>0){
			wbText.setText(""+wb);
			otherText.setText(" +"+wb+"w币");
			wbLayout.setVisibility(View.VISIBLE);
		}
		// Real, last and pay totals all show the same amount; no deduction is applied on this
		// screen.
		realText.setText(""+amount);
		lastText.setText(""+amount);
		payText.setText("￥"+amount);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked; any OK result carrying an address extra updates the three
		// fields.
		if (resultCode == Activity.RESULT_OK) {
			Address address=(Address)data.getSerializableExtra("address");
			if(address!=null){
				nameText.setText(address.getName());
				addressEdit.setText(address.getAddress());
				phoneText.setText(address.getMobile());
			}
		}
	}
	
	private View.OnClickListener backListener=new OrderSubmitBackListener(this);

	private View.OnClickListener addressListener=new OrderSubmitAddressListener(this);

	private View.OnClickListener ticketListener=new OrderSubmitEmptyClickListener(this);
	
	final void showProgress(){
		progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
	}
	
	/**
	 * OrderPayActivity is started first, then the submitted goods leave ShoppingCart and the
	 * earlier screens finish, so backing out of payment does not return here.
	 */
	final void gotoPay(String orderId){
		Intent intent=new Intent();
		intent.setClass(this, OrderPayActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("title", this.title);
		intent.putExtra("number", this.number);
		intent.putExtra("amount", ""+this.amount);
		intent.putExtra("wb", this.wb);
		intent.putExtra("typeId", typeId);
		startActivity(intent);
		
		ShoppingCart.getInstance().deleteGoodsForSubmit(goodsJson);
		// Screens are found by class-name string in ActivityStack; null when not open, so each
		// finish is guarded.
		Activity cart=ActivityStack.getInstance().findActivity("ShoppingCartActivity");
		if(cart!=null){
			cart.finish();
		}
		Activity detail=ActivityStack.getInstance().findActivity("GoodsDetailsActivity");
		if(detail!=null){
			detail.finish();
		}
		this.finish();
	}
	
	
	private View.OnClickListener payListener=new OrderSubmitClickListener(this);
	
}
