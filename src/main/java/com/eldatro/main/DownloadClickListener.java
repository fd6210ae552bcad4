package com.eldatro.main;

import android.view.View;

import com.bumptech.glide.Glide;
import com.eldatro.model.FindPicture;
import com.eldatro.utils.ToastUtils;

import java.util.List;

class DownloadClickListener implements View.OnClickListener {
	
	final FindActivity activity;
	
	DownloadClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		List<FindPicture> list = (List<FindPicture>)view.getTag();
		if (list != null) {
			
			activity.showProgress();
			
			for (int i = 0; i < list.size(); i++) {
				String url = "http://m.vendor.example" + list.get(i).getUrl();
				
			    // Loads run asynchronously; each finished image is saved through ImageBytesTarget.
			    Glide.with(activity).load(url).asBitmap().toBytes().into(
			    	new ImageBytesTarget(this));

			}
			
			// Runs right after the loads are queued, not after they complete.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			ToastUtils.showMessage(activity, list.size() + "张图片下载完毕");
		}
	}
}
