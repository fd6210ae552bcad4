package com.eldatro.personal;

import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * Here finished is the flag that no more pages exist; it is set for fewer than 10 orders, an
 * empty page or a failure.
 */
class OrderListAllCallBack extends RequestCallBack<Orders> {
	
	final OrderListActivity activity;
	
	OrderListAllCallBack(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		// Responses that arrive after orderState has moved off -1 are ignored.
		if (activity.orderState != -1) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		// A null result leaves finished unchanged.
		if(result != null){
			List<Orders> list = (List<Orders>)result;
			if (list != null && list.size() >= 1) {
				if (list.size() < 10) {
					activity.finished = true;
				}
				// From page 2 on, the held orders are put in front, so showOrders always receives
				// the whole list. Page 1 replaces it.
				if (activity.page > 1) list.addAll(0, activity.orders);
				activity.showOrders(list);
			} else {
				activity.finished = true;
			}
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.orderState != -1) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		activity.finished = true;
	}
	
}
