/*
 * Handles an Integer reply for an order action started from OrderDetailsActivity. It dismisses the
 * progress dialog in all cases, then shows a failure or success toast.
 */
package com.eldatro.personal;

import com.eldatro.model.RequestCallBack;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.ToastUtils;

class OrderDetailsConfirmCallBack extends RequestCallBack<Integer> {
	
	final OrderDetailsActivity activity;
	
	OrderDetailsConfirmCallBack(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		int resultInt = (Integer)result;
		// Any count below 1, for example 0 or -1, gets the same failure toast as onFailure.
		if(resultInt<1){
			ToastUtils.showToast(activity,"\u8ba2\u5355\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
		}else{
			// On success the button layout is disabled and ActivityStack is asked to finish the
			// activity registered as "OrderListActivity".
			activity.buttonLayout.setEnabled(false);
			ToastUtils.showToast(activity,"\u8ba2\u5355\u5904\u7406\u6210\u529f");
			ActivityStack.getInstance().finishActivity("OrderListActivity");
		}
	}

	@Override
	public void onFailure(String error) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		ToastUtils.showToast(activity,"\u8ba2\u5355\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
	}
}
