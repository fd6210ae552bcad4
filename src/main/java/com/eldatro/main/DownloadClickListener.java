package com.eldatro.main;

import android.view.View;

import com.bumptech.glide.Glide;
import com.eldatro.model.FindPicture;
import com.eldatro.utils.ToastUtils;

import java.util.List;

class DownloadClickListener implements View.OnClickListener {
	
	final FindActivity activity;

	// Loads not yet ended, plus one while they are being queued; pictures saved so far.
	private int pending = 0;
	private int saved = 0;
	
	DownloadClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		List<FindPicture> list = (List<FindPicture>)view.getTag();
		if (list != null) {
			
			activity.showProgress();
			if (pending == 0) {
				saved = 0;
			}
			pending += list.size() + 1;
			
			for (int i = 0; i < list.size(); i++) {
				String url = "http://m.vendor.example" + list.get(i).getUrl();
				
			    // Loads run asynchronously; each finished image is saved through ImageBytesTarget.
			    Glide.with(activity).load(url).asBitmap().toBytes().into(
			    	new ImageBytesTarget(this));

			}
			
			loadEnded(false);
		}
	}

	/**
	 * Called as each load ends (and once all are queued); after the last one the progress closes
	 * and the pictures saved are announced.
	 */
	void loadEnded(boolean imageSaved) {
		if (imageSaved) {
			saved++;
		}
		if (--pending > 0) {
			return;
		}
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		ToastUtils.showMessage(activity, saved + "张图片下载完毕");
	}
}
