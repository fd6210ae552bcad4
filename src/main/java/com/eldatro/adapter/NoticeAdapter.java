/*
 * Lists notices, each row with a type icon, name, content, time and a marker dot. The icon comes
 * from the notice as a drawable resource id, and the dot shows only for a positive state. A
 * NoticeViewHolder in the row's tag caches the five views, so recycled rows only have them
 * rebound.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Notice;

import java.util.List;

/**
 * 通知列表适配器
 *
 */
public class NoticeAdapter extends BaseAdapter {

	private Context context;
	private List<Notice> notices;
	
	public NoticeAdapter(Context context,List<Notice> notices) {
		this.context = context;
		this.notices = notices;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return notices == null ? 0 : notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices == null ? null : notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		if(convertView != null ){
			holder = (NoticeViewHolder) convertView.getTag();
		}else{
			holder = new NoticeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notice, null);
			holder.typeImage = (ImageView) convertView.findViewById(R.id.img_type);
			holder.pointImage = (ImageView) convertView.findViewById(R.id.img_point);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);	
			convertView.setTag(holder);
		}
		
		// The value from getImage() is used as a drawable resource id and set as the icon's
		// background.
		holder.typeImage.setBackgroundResource(notices.get(position).getImage());
		holder.nameText.setText(notices.get(position).getNoticeName());
		holder.contentText.setText(notices.get(position).getContent());
		holder.timeText.setText(notices.get(position).getNoticeTime());
		// A state above zero shows the dot; zero or a negative value hides it, which also clears a
		// dot left on a recycled row.
		if(notices.get(position).getState() > 0){
			holder.pointImage.setVisibility(View.VISIBLE);
		}else{
			holder.pointImage.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	class NoticeViewHolder{
		private ImageView typeImage;
		private ImageView pointImage;
		private TextView nameText;
		private TextView contentText;
		private TextView timeText;
	}
}
