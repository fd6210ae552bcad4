/*
 * Shows the result of a WeChat payment. The SDK's code reaches mHandler on the main thread; ERR_OK
 * starts rounds of checkTimeout then checkOrderPaySuccess, a 3000 ms Timer wait and a server
 * check, until the order is reported paid, which posts code 100 to show success and finish the
 * order screens. Other codes show the failure layout.
 */
package com.eldatro.main.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.OrderApi;
import com.eldatro.main.R;
import com.eldatro.model.RequestCallBack;
import com.eldatro.shop.OrderPayActivity;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppConfig;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
		
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    
    private Button but_back;
    ProgressDialog progressDialog = null;
    
    LinearLayout lay_success;
    LinearLayout lay_fail;
    
    TextView txt_message;
    
    /**
     * Set when the response is ERR_OK; its getOrderId feeds every poll, so polling starts only
     * when it was found.
     */
    OrderPayActivity payActivity = null;
    
    private Timer timer = null;
    /**
     * Set in onDestroy so checkTimeout schedules nothing on the cancelled timer, which Timer would
     * reject with IllegalStateException.
     */
    private boolean destroyed = false;
	
	private View.OnClickListener button_back_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
 		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// ERR_OK: the client reports paid, so the server is asked to confirm before success is
			// shown.
			case 0:
				
				payActivity = (OrderPayActivity)ActivityStack.getInstance().findActivity("OrderPayActivity");
				// Without the pay screen there is no order id, so neither layout is shown.
				if (payActivity != null) {
					
					checkTimeout();
				}
				break;
				
			// payment confirmed by the order check
			case (BaseResp.ErrCode.ERR_OK + 100):
				lay_success.setVisibility(View.VISIBLE);
				ActivityStack.getInstance().finishActivity("OrderPayActivity");
				ActivityStack.getInstance().finishActivity("OrderListActivity");
				ActivityStack.getInstance().finishActivity("OrderDetailsActivity");
				break;
				
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				txt_message.setText("支付已经取消");
				lay_fail.setVisibility(View.VISIBLE);
				break;
			// Any other code, including SDK errors, shows only the failure layout with its default
			// message.
			default:
				lay_fail.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_pay_result);
       
		api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        
        // Views are looked up after this call, which works because onResp only queues a message
        // that mHandler handles once onCreate has returned.
        api.handleIntent(getIntent(), this);
		
		but_back = (Button)findViewById(R.id.but_back);
		lay_success = (LinearLayout)findViewById(R.id.lay_success);
		lay_fail = (LinearLayout)findViewById(R.id.lay_fail);
		
		txt_message = (TextView)findViewById(R.id.txt_message);
		
		but_back.setOnClickListener(button_back_click);
		
		lay_success.setVisibility(View.GONE);
		lay_fail.setVisibility(View.GONE);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e(TAG,"===========================================onPayFinish, errCode = " + resp.errCode);
		Log.e(TAG,"===========================================openId = " + resp.openId);
		
		// Routed through mHandler so layout changes run on the main thread.
		Message msg = new Message();
		msg.what = resp.errCode;
		mHandler.sendMessage(msg);
	}

	/**
	 * Waits 3000 ms then asks the server; repeats until it reports paid, with no upper limit, while
	 * the screen is open. One timer serves every round and stops with the screen.
	 */
	final void checkTimeout() {
		if (destroyed) {
			return;
		}
		// A new dialog is shown each round; the check's callbacks dismiss the one most recently
		// stored.
		showProgressDialog();
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(new TimerTask(){

            @Override
            public void run() {
                
                checkOrderPaySuccess();

            }

        }, 3000);
	}
	
	final void checkOrderPaySuccess() {
		// With no network, a message is shown and no new round is scheduled, so polling ends.
		if (!NetworkUtils.isNetworkAvailable(this)){
		  ToastUtils.showMessage(this, "没有可用网络，请检查！");
		} else {
			OrderApi.checkPaySuccess(payActivity.getOrderId(), 
				new RequestCallBack<Integer>() {

				@Override
				public void onSuccess(Object obj) {
					if(progressDialog != null) {
						progressDialog.dismiss();
					}
					// The server reports 1 for paid; any other value starts another round.
					Integer i = (Integer)obj;
					if (i == 1) {
						Message msg = new Message();
						msg.what = BaseResp.ErrCode.ERR_OK + 100;
						mHandler.sendMessage(msg);
					} else {
						checkTimeout();
					}
				}
		
				// A failed check schedules nothing further, so polling stops here.
				@Override
				public void onFailure(String errorMsg) {
					if(progressDialog != null) {
						progressDialog.dismiss();
					}
   				}
			});
		}
	}
	
	private void showProgressDialog() {
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// Cancelling drops any round still waiting its 3000 ms.
		if (timer != null) {
			timer.cancel();
		}
	}
}
