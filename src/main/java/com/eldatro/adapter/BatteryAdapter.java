/*
 * Binds battery anomaly records to information rows with a fixed title, the record time and a
 * sentence naming the content and the nearby location. Rows are recycled through a holder kept in
 * the row's tag.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Battery;

import java.util.List;

/**
 * 电瓶异常适配器
 */
public class BatteryAdapter extends BaseAdapter {

    private Context context;
    private List<Battery> batteries;

    public BatteryAdapter(Context context, List<Battery> batteries) {
        this.context = context;
        this.batteries = batteries;
    }

    @Override
    public int getCount() {
        return batteries == null ? 0 : batteries.size();
    }

    @Override
    public Object getItem(int position) {
        return (batteries==null? null : batteries.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BatteryViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (BatteryViewHolder) convertView.getTag();
        } else {
            viewHolder = new BatteryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.txt_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(viewHolder);
        }
        // Non-null content gets a full-width comma so the location clause follows it; null content
        // becomes empty, leaving just the location clause.
        String content = (batteries.get(position).getContent()!=null ? (batteries.get(position).getContent()+"，") : "");

        // The title is the same for every record.
        viewHolder.titleView.setText("电瓶异常");
        // Shows only the first 19 characters of recordTime; a null or shorter value throws.
        viewHolder.timeView.setText(batteries.get(position).getRecordTime().substring(0, 19));
        // For content C and address A the text reads C，地点在A附近。, and a null address is printed as
        // the word null.
        viewHolder.contentView.setText(content+"地点在"+batteries.get(position).getAddress()+"附近。");
        return convertView;
    }

    class BatteryViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
    }
}
