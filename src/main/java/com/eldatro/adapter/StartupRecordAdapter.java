/*
 * Supplies a list view with startup and flameout records, binding each one to a reusable
 * three-text row: a label chosen by type id, the record time and a sentence naming the address.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Startup;

import java.util.List;

public class StartupRecordAdapter extends BaseAdapter {
	private Context context;
	private List<Startup> records;
	/**
	 * Indexed by the record's type id: 1 gives the startup label and 2 the flameout label, 0 and 3
	 * give blank text, and any other id throws.
	 */
	private String[] typeNames = new String[] { "", "车辆启动", "车辆熄火", "" };

	public StartupRecordAdapter(Context context, List<Startup> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return (records == null ? 0 : records.size());
	}

	@Override
	public Object getItem(int position) {
		return (records == null ? null : records.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StartupRecordHolder holder;
		// A reused row already carries its holder as a tag, so the view lookups run only when a
		// row is first inflated.
		if (convertView != null) {
			holder = (StartupRecordHolder) convertView.getTag();
		} else {
			holder = new StartupRecordHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_information, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.txt_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
			convertView.setTag(holder);
		}
		holder.nameView.setText(typeNames[records.get(position).getTypeId()]);
		// Only the first 19 characters of the record time are shown; a shorter string makes
		// substring throw.
		holder.timeView.setText(records.get(position).getRecordTime()
				.substring(0, 19));
		holder.contentView.setText("地点在" + records.get(position).getAddress()
				+ "附近。");
		return convertView;
	}

	class StartupRecordHolder {
		private TextView nameView;
		private TextView contentView;
		private TextView timeView;
	}
}
