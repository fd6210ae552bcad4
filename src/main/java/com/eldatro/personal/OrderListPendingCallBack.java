/*
 * Handles one page of pending orders for OrderListActivity. It dismisses the progress dialog,
 * clears loading and hands the merged list to showOrders.
 */
package com.eldatro.personal;

import com.eldatro.model.Orders;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * Same as OrderListAllCallBack, except that a failure leaves finished unset, so scrolling can
 * request the page again.
 */
class OrderListPendingCallBack extends RequestCallBack<Orders> {
	
	final OrderListActivity activity;
	
	OrderListPendingCallBack(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		// Replies that arrive once orderState is no longer 0 are dropped, so they cannot overwrite
		// another state's list.
		if (activity.orderState != 0) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
		// A null result clears loading but leaves finished and the shown list unchanged.
		if(result != null){
			List<Orders> list = (List<Orders>)result;
			if (list != null && list.size() >= 1) {
				// Fewer than 10 rows, for example 6, marks this as the last page.
				if (list.size() < 10) {
					activity.finished = true;
				}
				// From page 2 onward, the orders already held are put in front of the new rows.
				// For example, 10 held plus 4 fetched gives showOrders 14 rows, with the new 4
				// last. Page 1 passes only the fetched rows.
				if (activity.page > 1) list.addAll(0, activity.orders);
				activity.showOrders(list);
			} else {
				activity.finished = true;
			}
		}
	}

	@Override
	public void onFailure(String error) {
		if (activity.orderState != 0) return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loading = false;
	}
}
