/*
 * Click handler that finishes the GuideActivity passed to it, closing the guide screen.
 */
package com.eldatro.shop;

import android.view.View;

class GuideFinishListener implements View.OnClickListener{

	final GuideActivity activity;
	GuideFinishListener(GuideActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
