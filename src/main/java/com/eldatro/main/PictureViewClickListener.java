package com.eldatro.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldatro.model.Find;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PictureViewClickListener implements View.OnClickListener {
	
	final FindActivity activity;
	
	PictureViewClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// tag format: "<find index>,<picture index>"
		String s = (String)view.getTag();
		if (s != null) {
			String[] ss = s.split(",");
			if (ss.length == 2) {
				// Both parts must be integers; a malformed number throws NumberFormatException.
				int i = Integer.parseInt(ss[0]);
				int p = Integer.parseInt(ss[1]);
				Find find = activity.findList.get(i);
				if (find != null && find.getPictureList() != null) {
					List<String> urlList = new ArrayList<String>();
					for (int n = 0; n < find.getPictureList().size(); n++) {
						String url = find.getPictureList().get(n).getUrl();
						// Every "." in the path gets "s" before it, e.g. "/a/b.jpg" becomes
						// "/a/bs.jpg".
						urlList.add("http://m.vendor.example" + url.replace(".", "s."));
					}
					Intent intent = new Intent(activity, ImageViewpagerActivity.class);
					Bundle bundle = new Bundle();
                 	bundle.putSerializable("urlList",(Serializable) urlList);
                 	intent.putExtra("bundle", bundle);
                 	// The viewer receives a one-based position, so picture 0 is sent as 1.
                 	intent.putExtra("currItem", p + 1);
					activity.startActivity(intent);
				}
			}
		}
	}
}
