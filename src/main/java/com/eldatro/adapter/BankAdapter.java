/*
 * Binds a list of Bank objects to single-text rows showing each bank name. getView inflates a new
 * row on every call and ignores convertView, so rows are never recycled and the holder is neither
 * stored nor read back.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Bank;

import java.util.List;

/**
 * 银行适配器
 */
public class BankAdapter extends BaseAdapter {

    private Context context;
    private List<Bank> banks;

    public BankAdapter(Context context, List<Bank> banks) {
        this.context = context;
        this.banks = banks;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return banks == null ? 0 : banks.size();
    }

    @Override
    public Object getItem(int position) {
        return (banks==null? null : banks.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder viewHolder = new BankViewHolder();
        // Overwriting convertView discards any row the widget offered for reuse, costing a full
        // inflate for each row shown.
        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_simple, null);
        viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_content);
        viewHolder.nameView.setText(banks.get(position).getBankName());
        return convertView;
    }

    class BankViewHolder {
        private TextView nameView;
    }
}
