/*
 * Supplies a list view with one single-text row per Province, showing its name; a null list counts
 * as empty, and every row reports item id 0.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Province;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
	private Context context;
	private List<Province> provinces;

	public ProvinceAdapter(Context context, List<Province> provinces) {
		this.context = context;
		this.provinces = provinces;
	}

	@Override
	public int getCount() {
		return (provinces == null ? 0 : provinces.size());
	}

	@Override
	public Object getItem(int position) {
		return (provinces == null ? null : provinces.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and the passed convertView is not reused, so the
		// holder only names the text view for this one bind.
		ProvinceHolder holder = new ProvinceHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.list_item_simple, null);
		holder.nameView = (TextView) convertView.findViewById(R.id.txt_content);
		holder.nameView.setText(provinces.get(position).getProvinceName());
		return convertView;
	}

	class ProvinceHolder {
		private TextView nameView;
	}
}
