/*
 * Shows an order awaiting payment and starts the payment request. onCreate reads orderId, title,
 * number, an amount string, wb and typeId from the launching intent, and updateView fills the
 * screen or disables pay when data is incomplete. The select listeners set payType, and
 * OrderPayConfirmListener dispatches on it to payByServer or payByAlipay. For typeId 1 a coupon
 * row opens TicketSelectActivity, whose result sets recordId and lowers payAmount; payByServer
 * sends orderId and recordId to OrderApi with a WechatPayCallback, and launchWechatPay turns a
 * WechatPayParam into a WeChat SDK PayReq.
 */
package com.eldatro.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.OrderApi;
import com.eldatro.main.R;
import com.eldatro.pay.WechatPayParam;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

public class OrderPayActivity extends Activity {

	
	private Button backButton;
	private Button payButton;
	private LinearLayout wxLayout;
	private LinearLayout aliLayout;
	private LinearLayout ticketLayout;
	private LinearLayout wbLayout;
	ImageView wxCheck;
	ImageView aliCheck;
	
	private TextView codeText;
	private TextView amountText;
	private TextView wbText;
	private TextView ticketText;
	private TextView payText;
	
	private int number=0;
	/**
	 * Kept as the intent's string; TicketOpenListener forwards it and every coupon deduction
	 * starts from it.
	 */
	String amount="";
	/**
	 * Amount after coupon deduction; equals amount until a coupon result arrives.
	 */
	private String payAmount="";
	private int wb=0;
	private String title="";
	private String orderId="";
	private int typeId=0;
	ProgressDialog progressDialog=null;
	/**
	 * 1 routes confirmation to payByServer, 2 to payByAlipay; stays 1 until a select listener
	 * changes it.
	 */
	int payType=1;
	/**
	 * Coupon record id from the ticket screen, sent with the pay request; empty when no coupon is
	 * chosen.
	 */
	private String recordId="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		
		// Registers in ActivityStack, the shared registry other screens search with findActivity.
		ActivityStack.getInstance().addActivity(this);
		
		backButton=(Button)findViewById(R.id.but_back);
		payButton=(Button)findViewById(R.id.but_pay);
		backButton.setOnClickListener(backListener);
		payButton.setOnClickListener(payListener);
		wxLayout=(LinearLayout)findViewById(R.id.lay_wx);
		aliLayout=(LinearLayout)findViewById(R.id.lay_ali);
		ticketLayout=(LinearLayout)findViewById(R.id.lay_ticket);
		wbLayout=(LinearLayout)findViewById(R.id.lay_wb);
		
		wxLayout.setOnClickListener(wxListener);
		aliLayout.setOnClickListener(aliListener);
		ticketLayout.setOnClickListener(ticketListener);
		
		wxCheck=(ImageView)findViewById(R.id.img_checked1);
		aliCheck=(ImageView)findViewById(R.id.img_checked2);
		
		codeText=(TextView)findViewById(R.id.txt_code);
		amountText=(TextView)findViewById(R.id.txt_amount);
		wbText=(TextView)findViewById(R.id.txt_wb);
		ticketText=(TextView)findViewById(R.id.txt_ticket);
		payText=(TextView)findViewById(R.id.txt_pay);
		
		Intent intent=this.getIntent();
		number=intent.getIntExtra("number", 0);
		amount=intent.getStringExtra("amount");
		payAmount=amount;
		wb=intent.getIntExtra("wb", 0);
		title=intent.getStringExtra("title");
		orderId=intent.getStringExtra("orderId");
		typeId=intent.getIntExtra("typeId", 0);
		if(typeId==1){
			this.ticketLayout.setVisibility(View.VISIBLE);
		}
		
		this.updateView();
	}

	private void updateView(){
		// title is required though never displayed, and number must be at least 1; any missing
		// value leaves the pay button disabled.
		if(title!=null&&orderId!=null&&number>=1&&amount!=null){
			codeText.setText("订单编号："+orderId);
			amountText.setText(amount);
			payText.setText(payAmount);
			
			if(wb>0){
				wbText.setText(""+wb);
				wbLayout.setVisibility(View.VISIBLE);
			}
		}else{
			payButton.setEnabled(false);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("dddd","requestCode-----------:"+requestCode);
		// Any RESULT_OK result is read as a coupon choice; requestCode is only logged.
		if (resultCode == Activity.RESULT_OK) {
			this.recordId=data.getStringExtra("recordId");
			int count=data.getIntExtra("number", 0);
			int totalValue=data.getIntExtra("value", 0);
			ticketText.setText(""+count+"张优惠券，抵扣￥"+totalValue);
			
			// Subtracting from the original amount makes a new coupon choice replace the old
			// discount rather than stack; e.g. amount "59.90" minus value 10 gives 49.90, shown as
			// "49.9" after doubleValue.
			BigDecimal amountDecimal=new BigDecimal(this.amount);
			BigDecimal valueDecimal=new BigDecimal(""+totalValue);
			BigDecimal paysDecimal=amountDecimal.subtract(valueDecimal);
			this.payAmount=""+paysDecimal.doubleValue();
			
			payText.setText(this.payAmount);
		}
	}

	/**
	 * Listener fields are built during construction, before onCreate; each only keeps this and
	 * reads the activity's fields when clicked.
	 */
	private View.OnClickListener backListener=new OrderPayBackListener(this);

	private View.OnClickListener payListener=new OrderPayConfirmListener(this);

	private View.OnClickListener wxListener=new WechatSelectListener(this);

	private View.OnClickListener aliListener=new AlipaySelectListener(this);

	private View.OnClickListener ticketListener=new TicketOpenListener(this);

	private void showProgress(){
		progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
	}
	/**
	 * 调用后台接口
	 */
	final void payByServer(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this,"没有可用网络，请检查！");
			return;
		}
		// getStringExtra can return null, so an absent coupon is sent as an empty string.
		if(recordId==null) recordId="";
		showProgress();
		OrderApi.getWechatPayInfo(orderId, recordId,new WechatPayCallback(this));
	}
	
	final void payByAlipay(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this,"没有可用网络，请检查！");
			return;
		}
		showProgress();
	}
	
	
	/**
	 * Copies each field of the server's param into a PayReq, registers the app id, then sends;
	 * sendReq's boolean is only logged.
	 */
	final void launchWechatPay(WechatPayParam param){
		try {
			PayReq req = new PayReq();
			req.appId = param.getAppId();
			req.partnerId = param.getPartnerId();
			req.prepayId = param.getPrepayId();
			req.nonceStr = param.getNonceStr();
			req.timeStamp = param.getTimeStamp();
			req.packageValue = param.getPackageValue();
			req.sign = param.getSign();
			Log.e("ssss",req.appId+","+req.partnerId+","+req.prepayId+","+req.nonceStr+","+req.timeStamp+","+req.packageValue+","+req.sign);
			IWXAPI api = WXAPIFactory.createWXAPI(this, param.getAppId());
			api.registerApp(param.getAppId());
			boolean result=api.sendReq(req);
			Log.e("DDDDD","DDDDDDDDDD:"+result); 
		} catch (Exception ex) {
			
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler=new OrderPayHandler(this);

	public String getOrderId() {
		return orderId;
	}
	
}
