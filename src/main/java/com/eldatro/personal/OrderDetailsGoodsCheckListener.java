package com.eldatro.personal;

import android.view.View;
import android.widget.CheckBox;

/**
 * Sets the goods item at the view's tag position to state 1 when the box is checked, otherwise
 * to state 0.
 */
class OrderDetailsGoodsCheckListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	
	OrderDetailsGoodsCheckListener(OrderDetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		// The tag must be an Integer position; get is called without a bounds check.
		int position = (Integer)view.getTag();		
		// A null entry at that position is skipped, and its state is left unchanged.
		if(activity.goodsList==null || activity.goodsList.get(position)==null){
			return;
		}
		// The view must be a CheckBox. Its checked state is read after the click has already
		// toggled it.
		if(((CheckBox)view).isChecked()){
			activity.goodsList.get(position).setState(1);
		}else{
			activity.goodsList.get(position).setState(0);
		}
	}

}
