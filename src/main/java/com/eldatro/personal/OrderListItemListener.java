/*
 * Opens OrderDetailsActivity for the order stored as the clicked view's tag, passing it as the
 * "order" extra.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

import com.eldatro.model.Orders;

class OrderListItemListener implements View.OnClickListener {
	final OrderListActivity activity;
	
	OrderListItemListener(OrderListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View that) {
		// A view with no tag is ignored. Passing the order as an extra requires Orders to be
		// Serializable or Parcelable.
		Orders order = (Orders)that.getTag();
		if(order!=null){
			Intent intent = new Intent(activity,OrderDetailsActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}
	}

}
