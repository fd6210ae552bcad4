/*
 * Binds driving trail records to rows showing a formatted date, mileage, duration, speed and the
 * start and stop texts. Rows are recycled through a holder kept in the row's tag, and every bind
 * rewrites all six texts.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Contrail;
import com.eldatro.utils.DateUtils;

import java.util.List;

/**
 * 轨迹适配器
 */
public class TrailAdapter extends BaseAdapter {

    private Context context;
    private List<Contrail> trails;

    public TrailAdapter(Context context, List<Contrail> trails) {
        this.context = context;
        this.trails = trails;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return trails == null ? 0 : trails.size();
    }

    @Override
    public Object getItem(int position) {
        return (trails==null? null : trails.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell trail records apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrailViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (TrailViewHolder) convertView.getTag();
        } else {
            viewHolder = new TrailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_trail, null);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.mileageView = (TextView) convertView.findViewById(R.id.txt_mileage);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.speedView = (TextView) convertView.findViewById(R.id.txt_speed);
            viewHolder.startView = (TextView) convertView.findViewById(R.id.txt_start);
            viewHolder.stopView = (TextView) convertView.findViewById(R.id.txt_stop);
            convertView.setTag(viewHolder);
        }
        // createTime is handed to DateUtils.formatDate and only its result is shown.
        viewHolder.dateView.setText(DateUtils.formatDate(trails.get(position).getCreateTime()));
        // Units are joined by plain concatenation with no rounding: mileage 12.5 shows as 12.5km,
        // use time 30 as 30min, and speed 40 as 40km/h.
        viewHolder.mileageView.setText(trails.get(position).getMileage()+"km");
        viewHolder.timeView.setText(trails.get(position).getUseTime()+"min");
        viewHolder.speedView.setText(trails.get(position).getSpeed()+"km/h");
        // Start and stop are shown as given, with no label or unit.
        viewHolder.startView.setText(trails.get(position).getStart());
        viewHolder.stopView.setText(trails.get(position).getStop());
        return convertView;
    }

    class TrailViewHolder {
        private TextView dateView;
        private TextView mileageView;
        private TextView timeView;
        private TextView speedView;
        private TextView startView;
        private TextView stopView;
    }
}
