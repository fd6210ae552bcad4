/*
 * Lists notification messages in the shared information row layout, showing each Notify's title,
 * record time and content. A NotifyViewHolder kept in the row's tag caches the three text views so
 * a recycled row only has its texts replaced.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Notify;

import java.util.List;

/**
 *  通知消息列表适配器
 *
 */
public class NotifyAdapter extends BaseAdapter {
	
	private Context context;
	private List<Notify> notifies;
	
	public NotifyAdapter(Context context,List<Notify> notifies) {
		this.context = context;
		this.notifies = notifies;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return notifies == null ? 0 : notifies.size();
	}

	@Override
	public Object getItem(int position) {
		return notifies == null ? null : notifies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotifyViewHolder holder;
		if(convertView != null){
			holder = (NotifyViewHolder) convertView.getTag();
		}else{
			holder = new NotifyViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			convertView.setTag(holder);
		}
		holder.nameText.setText(notifies.get(position).getTitle());
		// Only the first 19 characters of the record time are kept, e.g. a 21-character time
		// string loses its last two; a shorter string makes substring throw.
		holder.timeText.setText(notifies.get(position).getRecordTime().substring(0, 19));
		holder.contentText.setText(notifies.get(position).getContent());
		return convertView;
	}

	class NotifyViewHolder{
		private TextView nameText;
		private TextView contentText;
		private TextView timeText;
	}
}
