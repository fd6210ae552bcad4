/*
 * Lists balance records, one row per Balance. Each row shows the record time and the type name
 * twice, once plain and once with a label or brackets, together with the notes and the order id.
 * An IncomeViewHolder stored in the row's tag caches the six text views, so recycled rows only
 * have their text replaced.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Balance;

import java.util.List;

/**
 * 余额记录列表适配器
 *
 */

public class IncomeAdapter extends BaseAdapter {

    private Context context;
    private List<Balance> balances;

    public IncomeAdapter(Context context, List<Balance> balances) {
        this.context = context;
        this.balances = balances;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return balances == null ? 0 : balances.size();
    }

    @Override
    public Object getItem(int position) {
        return balances == null ? null : balances.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeViewHolder holder;
        if (convertView != null) {
            holder = (IncomeViewHolder) convertView.getTag();
        } else {
            holder = new IncomeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_income, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
            holder.time1Text = (TextView) convertView.findViewById(R.id.txt_time1);
            holder.typeText = (TextView) convertView.findViewById(R.id.txt_type);
            holder.type1Text = (TextView) convertView.findViewById(R.id.txt_type1);
            holder.notesText = (TextView) convertView.findViewById(R.id.txt_notes);
            holder.orderText = (TextView) convertView.findViewById(R.id.txt_order);
            convertView.setTag(holder);
        }
        // The same record time fills two views: plain here, and with a time label in the next
        // line.
        holder.timeText.setText(balances.get(position).getRecordTime());
        holder.time1Text.setText("时　间：" + balances.get(position).getRecordTime());
        holder.typeText.setText(balances.get(position).getTypeName());
        // The type name is wrapped in 【】 brackets, e.g. a type name X shows as 【X】.
        holder.type1Text.setText("【" + balances.get(position).getTypeName() + "】");
        holder.notesText.setText(balances.get(position).getNotes());
        // The order id is appended to a fixed label; string concatenation shows a null id as the
        // text "null".
        holder.orderText.setText("订单号："+balances.get(position).getOrderId());
        return convertView;
    }

    class IncomeViewHolder{
        private TextView timeText;
        private TextView time1Text;
        private TextView typeText;
        private TextView type1Text;
        private TextView notesText;
        private TextView orderText;
    }
}
