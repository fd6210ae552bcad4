/*
 * Handles the Integer reply to a refund request from OrderDetailsActivity. It dismisses the
 * progress dialog in all cases, then shows a failure toast, or a success toast followed by
 * cleanup.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.ToastUtils;

class OrderDetailsRefundCallBack extends RequestCallBack<Integer> {
	
	final OrderDetailsActivity activity;
	
	OrderDetailsRefundCallBack(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		
		int resultInt = (Integer)result;
		// A count below 1, for example 0, is treated the same as a network failure.
		if(resultInt<1){
			ToastUtils.showToast(activity,"\u9000\u8d27\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
		}else{
			// On success the button layout is disabled and ActivityStack is asked to finish the
			// activity registered as "OrderListActivity".
			activity.buttonLayout.setEnabled(false);
			ToastUtils.showToast(activity,"\u9000\u8d27\u8bf7\u6c42\u6210\u529f\uff0c\u8bf7\u7b49\u5019\u5546\u5bb6\u5904\u7406");
			ActivityStack.getInstance().finishActivity("OrderListActivity");
		}
	}

	@Override
	public void onFailure(String error) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		ToastUtils.showToast(activity,"\u9000\u8d27\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
	}
	
}
