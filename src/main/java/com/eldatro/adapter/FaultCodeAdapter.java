/*
 * Binds fault code entries to rows showing the labelled code and its description. The holder with
 * both text views is stored as the row's tag when a row is first inflated and read back on reuse,
 * so recycled rows only get new text.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.FaultCode;

import java.util.List;

/**
 * 故障码适配器
 */
public class FaultCodeAdapter extends BaseAdapter {

    private Context context;
    private List<FaultCode> faultCodes;

    public FaultCodeAdapter(Context context, List<FaultCode> faultCodes) {
        this.context = context;
        this.faultCodes = faultCodes;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return faultCodes == null ? 0 : faultCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return (faultCodes==null? null : faultCodes.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaultCodeViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (FaultCodeViewHolder) convertView.getTag();
        } else {
            viewHolder = new FaultCodeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_fault, null);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.txt_code);
            viewHolder.describeView = (TextView) convertView.findViewById(R.id.txt_describe);
            convertView.setTag(viewHolder);
        }

        // Both texts are rewritten on every bind, so a recycled row never shows the previous
        // entry's code or description.
        viewHolder.codeView.setText("故障编码："+faultCodes.get(position).getCode());
        // The description is shown as given, without a label.
        viewHolder.describeView.setText(faultCodes.get(position).getDescribes());
        return convertView;
    }

    class FaultCodeViewHolder {
        private TextView codeView;
        private TextView describeView;
    }
}
