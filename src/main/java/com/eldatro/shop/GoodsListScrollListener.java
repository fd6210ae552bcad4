/*
 * Asks GoodsListActivity for the next page whenever a scroll state change finds the last row
 * visible; the loading and reachedEnd flags, which GoodsListCallBack updates, stop repeated or
 * useless requests.
 */
package com.eldatro.shop;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class GoodsListScrollListener implements AbsListView.OnScrollListener {

	final GoodsListActivity activity;
	GoodsListScrollListener(GoodsListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Position 9 means at least ten rows, the page size below which GoodsListCallBack marks
		// the end.
		if (view.getLastVisiblePosition() >=9 && view.getLastVisiblePosition() == (view.getCount() - 1)) {
			Log.e("ddddd","================================3333======"+view.getLastVisiblePosition()+","+view.getCount()+","+scrollState+","+activity.loading+","+activity.reachedEnd);
			if(!activity.loading&&!activity.reachedEnd)
			{
				activity.loadingLayout.setVisibility(View.VISIBLE);
				activity.loadGoods();
			}else{
				activity.loadingLayout.setVisibility(View.GONE);
			}
	    }        
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		
	}

}
