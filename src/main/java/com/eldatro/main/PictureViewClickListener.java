/*
 * Opens the picture pager for one find, built from the tag on the clicked thumbnail, starting at
 * the tapped picture.
 */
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
		String tag = (String)view.getTag();
		if (tag != null) {
			// A tag without exactly one comma is ignored; each part must parse as an int or
			// parseInt throws.
			String[] parts = tag.split(",");
			if (parts.length == 2) {
				int findIndex = Integer.parseInt(parts[0]);
				int pictureIndex = Integer.parseInt(parts[1]);
				Find find = activity.findList.get(findIndex);
				if (find != null && find.getPictureList() != null) {
					List<String> urlList = new ArrayList<String>();
					for (int n = 0; n < find.getPictureList().size(); n++) {
						String url = find.getPictureList().get(n).getUrl();
						// Every dot in the path gains an s before it, so "/p/a.jpg" becomes
						// "/p/as.jpg".
						urlList.add("http://m.vendor.example" + url.replace(".", "s."));
					}
					Intent intent = new Intent(activity, ImageViewpagerActivity.class);
					Bundle bundle = new Bundle();
                 	bundle.putSerializable("urlList",(Serializable) urlList);
                 	intent.putExtra("bundle", bundle);
                 	// Sent as pictureIndex plus one, so tag "3,0" gives currItem 1.
                 	intent.putExtra("currItem", pictureIndex + 1);
					activity.startActivity(intent);
				}
			}
		}
	}
}
