/*
 * Binds smart-box events to information rows. The record's typeId picks both the title, by
 * indexing typeLabels, and the body: types 0 and 1 get a sentence built around the address, and
 * any other type shows the record's own content. Rows are recycled through a holder kept in the
 * row's tag.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Dialout;

import java.util.List;

/**
 * 拨出适配器
 */
public class DialoutAdapter extends BaseAdapter {

    private Context context;
    private List<Dialout> dialouts;
    // 按类型编号取标题
    private String[] typeLabels = {"智能盒拨出", "智能盒插入", "智能盒故障", ""};

    public DialoutAdapter(Context context, List<Dialout> dialouts) {
        this.context = context;
        this.dialouts = dialouts;
    }

    @Override
    public int getCount() {
        return dialouts == null ? 0 : dialouts.size();
    }

    @Override
    public Object getItem(int position) {
        return (dialouts==null? null : dialouts.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialoutViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (DialoutViewHolder) convertView.getTag();
        } else {
            viewHolder = new DialoutViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.txt_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(viewHolder);
        }
        String content = "";
        // Example: typeId 1 with address A gives 智能盒已插入，地点在A附近。, while type 0 adds that the car is
        // no longer protected while the box is pulled out.
        if (dialouts.get(position).getTypeId() == 0) {
            content = "智能盒已拨出，地点在"+dialouts.get(position).getAddress()+"附近。在拨出期间车辆将不再受到保护。";
        } else if (dialouts.get(position).getTypeId() == 1) {
            content = "智能盒已插入，地点在"+dialouts.get(position).getAddress()+"附近。";
        } else {
            content = dialouts.get(position).getContent();
        }

        // typeLabels has four entries, so typeId must be 0 to 3; type 3 gets an empty title, and
        // larger or negative values throw.
        viewHolder.titleView.setText(typeLabels[dialouts.get(position).getTypeId()]);
        // Only the first 19 characters of recordTime are shown; null or shorter values throw.
        viewHolder.timeView.setText(dialouts.get(position).getRecordTime().substring(0, 19));
        viewHolder.contentView.setText(content);
        return convertView;
    }

    class DialoutViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
    }
}
