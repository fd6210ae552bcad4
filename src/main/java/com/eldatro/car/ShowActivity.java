/*
 * Product showcase screen with buy and bind entries. checkLogin reloads the logged-in member and
 * opens LoginActivity when there is none. checkBind opens BindActivity when the device id is null
 * or no longer than five characters. purchase fetches the details of the fixed goodsId through
 * GoodsApi while a progress dialog is shown. checkBind reads member without a null check, so it
 * depends on an earlier checkLogin call that returned true.
 */
package com.eldatro.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eldatro.api.GoodsApi;
import com.eldatro.main.R;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Members;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 展示栏
 */
public class ShowActivity extends Activity {
	private Button backButton;
	private LinearLayout pictureLayout;
	private LinearLayout buyLayout;
	private LinearLayout bindLayout;
	ProgressDialog progressDialog = null;

	/**
	 * Fixed item id, so purchase always asks for the details of the same product.
	 */
	private int goodsId = 90;
	private Members member = null; // 当前用户

	private View.OnClickListener backListener = new ShowCloseListener(this);

	private View.OnClickListener buyListener = new ShowBuyListener(this);

	private View.OnClickListener bindListener = new ShowDeviceOpenListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new ShowGoodsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show);
		// 加入 Activity 栈管理
		ActivityStack.getInstance().addActivity(this);
		// 绑定控件
		backButton = (Button) findViewById(R.id.but_back);
		pictureLayout = (LinearLayout) findViewById(R.id.lay_picture);
		buyLayout = (LinearLayout) findViewById(R.id.lay_buy);
		bindLayout = (LinearLayout) findViewById(R.id.lay_bind);
		// 绑定事件
		backButton.setOnClickListener(backListener);
		buyLayout.setOnClickListener(buyListener);
		bindLayout.setOnClickListener(bindListener);
	}

	final boolean checkLogin() {
		// Returns false after starting LoginActivity. This screen is not finished, so it is still
		// there when the user returns.
		boolean isLogged = true;
		// 读前检查是否登陆
		member = AppPreferences.getLoginMember(this); // 读取配置
		// 检查登陆
		if (member == null) { // 未登陆跳出登陆页面
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			isLogged = false;
		}
		return isLogged;
	}

	final boolean checkBind() {
		boolean isBinded = true;
		// A device id of exactly five characters, for example "12345", counts as unbound here and
		// opens BindActivity.
		if (member.getDeviceId() == null || member.getDeviceId().length() <= 5) {
			Intent intent = new Intent(this, BindActivity.class);
			startActivity(intent);
			isBinded = false;
		}
		return isBinded;
	}

	final void purchase() {
		// With no network only a toast is shown, with no dialog and no request.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		} else {
			// 显示进度
			showProgress();
			// 请求商品信息
			GoodsApi.getGoodsDetails(goodsId, new ShowGoodsCallBack(this));
		}
	}

	private void showProgress() {
		// The dialog is cancelable and kept in a package field, so code outside this method can
		// dismiss it.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
}
