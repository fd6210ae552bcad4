/*
 * Shows maintenance reminders in the shared information row layout: each row gets the same fixed
 * title, the record time and the reminder content. A MaintainViewHolder in the row's tag caches
 * the three text views, and a row is reused when the list view passes one back.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Maintain;

import java.util.List;

/**
 * 保养提醒适配器
 *
 */

public class MaintainAdapter extends BaseAdapter {
	
	private Context context;
	private List<Maintain> maintains;
	
	public MaintainAdapter(Context context,List<Maintain> maintains) {
		this.context = context;
		this.maintains = maintains;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return maintains == null ? 0 : maintains.size();
	}

	@Override
	public Object getItem(int position) {
		return maintains == null ? null : maintains.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaintainViewHolder holder;
		if(convertView != null){
			holder = (MaintainViewHolder) convertView.getTag();
		}else{
			holder = new MaintainViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			convertView.setTag(holder);
		}
		// The title is a fixed text for every row and is not taken from the model.
		holder.nameText.setText("保养提醒");
		// Only the first 19 characters of the record time are kept, e.g. a 21-character time
		// string loses its last two; the string must have at least 19 characters or substring
		// throws.
		holder.timeText.setText(maintains.get(position).getRecordTime().substring(0, 19));
		holder.contentText.setText(maintains.get(position).getContent());
		return convertView;
	}

	class MaintainViewHolder{
		private TextView nameText;
		private TextView contentText;
		private TextView timeText;
	}
}
