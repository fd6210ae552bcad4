/*
 * Routes clicks on the action button of OrderDetailsActivity by the order's state. State 0 opens
 * OrderPayActivity with the order's details, state 2 asks the user to confirm receipt, and state 3
 * requests a refund for the selected goods. A null order, or any other state, ignores the click.
 */
package com.eldatro.personal;

import android.content.Intent;
import android.view.View;

import com.eldatro.shop.OrderPayActivity;
import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.ToastUtils;

class OrderDetailsActionListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsActionListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.order == null) {
			return;
		}
		
		if (activity.order.getState() == 0) {
			Intent intent = new Intent();
			intent.setClass(activity, OrderPayActivity.class);
			// The order id, title, count, wb and typeId keep their getter types. The amount is
			// turned into a String by string concatenation.
			intent.putExtra("orderId", activity.order.getOrderId());
			intent.putExtra("title",activity.order.getTitle());
			intent.putExtra("number", activity.order.getNumbers());//商品数量
			intent.putExtra("amount", activity.order.getAmount()+"");//订单金额
			intent.putExtra("wb",activity.order.getWb());
			intent.putExtra("typeId",activity.order.getTypeId());
			activity.startActivity(intent);
			
		} else if (activity.order.getState() == 2) {
			//确认货物已收到
			ConfirmDialog dialog = new ConfirmDialog(activity,activity.confirmListener,activity.cancelListener);
			// The dialog is wired to the activity's confirmListener and cancelListener and is
			// shown with a null title.
			dialog.show(null, "\u60a8\u786e\u5b9a\u5df2\u7ecf\u6536\u5230\u8ba2\u5355\u5546\u54c1\u5417\uff1f");
			
		} else if (activity.order.getState() == 3) {
			// The refund request is built only from what collectGoodsIds returns.
			String goodsIds = activity.collectGoodsIds();
			// A null or empty result is treated as no goods selected.
			if(goodsIds==null || goodsIds.length()<1){
				ToastUtils.showToast(activity, "\u8bf7\u9009\u62e9\u9000\u8d27\u5546\u54c1");
			}else{
				// Only a non-empty id string reaches applyRefund.
				activity.applyRefund(goodsIds);
			}
		}
	}

}
