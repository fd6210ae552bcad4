/*
 * Lists vibration alerts in the shared information row layout. The title comes from the shake
 * type, followed by the time and a sentence built around the address. A ShakeViewHolder in the
 * row's tag caches the three text views for reuse.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Shake;

import java.util.List;

/**
 * 震动提醒信息列表适配器
 *
 */
public class ShakeAdapter extends BaseAdapter {
	
	private Context context;
	private List<Shake> shakes;
	/**
	 * Indexed by the shake type: types 1 and 2 have names, 0 and 3 give an empty title, and any
	 * other value falls outside the array.
	 */
	private String[] shakeNames = {"","停车状态震动","行车状态震动",""}; //震动类型名称
	
	public ShakeAdapter(Context context,List<Shake> shakes) {
		this.context = context;
		this.shakes = shakes;

	}

	@Override
	public int getCount() {
		return shakes == null ? 0 : shakes.size();
	}

	@Override
	public Object getItem(int position) {
		return shakes == null ? null : shakes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShakeViewHolder holder;
		if(convertView != null){
			holder = (ShakeViewHolder) convertView.getTag();
		}else{
			holder = new ShakeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			convertView.setTag(holder);
		}
		holder.nameText.setText(shakeNames[shakes.get(position).getShakeType()]);
		// Only the first 19 characters of the shake time are kept; a shorter string makes
		// substring throw.
		holder.timeText.setText(shakes.get(position).getShakeTime().substring(0, 19));
		// The address is placed inside a fixed sentence; string concatenation shows a null address
		// as "null".
		holder.contentText.setText("地点在"+shakes.get(position).getAddress()+"附近。");
		return convertView;
	}

	class ShakeViewHolder{
		private TextView nameText;
		private TextView contentText;
		private TextView timeText;
	}
}
