/*
 * Lists contacts, showing each Linker's mobile number next to a delete button. Every call to
 * getView inflates a fresh row and does not use convertView, so no view is reused and the holder
 * is only a local bundle of the two views, never stored in a tag. The delete button's tag carries
 * the Linker object itself, which the caller's listener reads to know which contact was tapped.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Linker;

import java.util.List;

/**
 * 联系人列表适配器
 *
 */
public class LinkerAdapter extends BaseAdapter {

	private Context context;
	private List<Linker> linkers;
	private OnClickListener deleteListener;
	
	public LinkerAdapter(Context context,List<Linker> linkers,OnClickListener deleteListener) {
		this.context = context;
		this.linkers = linkers;
		this.deleteListener = deleteListener;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return linkers == null ? 0 : linkers.size();
	}

	@Override
	public Object getItem(int position) {
		return linkers == null ? null : linkers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinkerViewHolder holder = new LinkerViewHolder();
		// convertView is replaced by a new inflation on every call, so the listener is also
		// attached anew for each row.
		convertView = LayoutInflater.from(context).inflate(R.layout.list_item_linker, null);
		holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
		holder.deleteButton = (Button) convertView.findViewById(R.id.but_delete);
		holder.deleteButton.setOnClickListener(deleteListener);
		holder.contentText.setText(linkers.get(position).getMobile());
		// The tag is the Linker object rather than its position.
		holder.deleteButton.setTag(linkers.get(position));

		return convertView;
	}

	class LinkerViewHolder {
		private TextView contentText;
		private Button deleteButton;
	}

}
