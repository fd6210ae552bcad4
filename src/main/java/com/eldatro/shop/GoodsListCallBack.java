package com.eldatro.shop;

import android.view.View;

import com.eldatro.model.Goods;
import com.eldatro.model.RequestCallBack;

import java.util.List;

/**
 * Appends each page of goods and decides when paging ends; the answer to a request that a later
 * one (a new filter) replaced is dropped.
 */
class GoodsListCallBack extends RequestCallBack<Goods>{

	final GoodsListActivity activity;
	GoodsListCallBack(GoodsListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Object result) {
		if(activity.callBack!=this)
			return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loading=false;
		if(result!=null){
			List<Goods> list=(List<Goods>)result;
			if(list!=null&&list.size()>=1){
				// Pages hold 10 items, so a shorter page is taken as the last one.
				if(list.size()<10){
					activity.reachedEnd=true;
				}
				activity.goodsList.addAll(list);
				activity.goodsAdapter.notifyDataSetChanged();
			}else{
				activity.reachedEnd=true;
			}
		}
	}

	@Override
	public void onFailure(String msg) {
		if(activity.callBack!=this)
			return;
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		activity.loadingLayout.setVisibility(View.GONE);
		// A failed request also ends paging, so scrolling won't retry until the activity reloads.
		activity.reachedEnd=true;
		activity.loading=false;
	}

}
