/*
 * Binds vehicle fault records to information rows with a title chosen from the fault code, the
 * record time and a sentence naming the content and the nearby location. Rows are recycled through
 * a holder kept in the row's tag.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Fault;

import java.util.List;

/**
 * 故障记录适配器
 */
public class FaultAdapter extends BaseAdapter {

    private Context context;
    private List<Fault> faults;

    public FaultAdapter(Context context, List<Fault> faults) {
        this.context = context;
        this.faults = faults;
    }

    @Override
    public int getCount() {
        return faults == null ? 0 : faults.size();
    }

    @Override
    public Object getItem(int position) {
        return (faults==null? null : faults.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaultViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (FaultViewHolder) convertView.getTag();
        } else {
            viewHolder = new FaultViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.txt_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(viewHolder);
        }

        // Only code 00000 is titled as a water temperature alarm; every other code is a vehicle
        // fault. Because equals is called on the fault code, a null code throws.
        String title = (faults.get(position).getFaultCode().equals("00000") ? "水温报警" : "车辆故障");
        // Non-null content gets a full-width comma before the location clause; null content is
        // dropped.
        String content = (faults.get(position).getContent()!=null ? (faults.get(position).getContent()+"，") : "");

        viewHolder.titleView.setText(title);
        // Shows the first 19 characters of recordTime; null or shorter values throw.
        viewHolder.timeView.setText(faults.get(position).getRecordTime().substring(0, 19));
        viewHolder.contentView.setText(content+"地点在"+faults.get(position).getAddress()+"附近。");
        return convertView;
    }

    class FaultViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
    }
}
