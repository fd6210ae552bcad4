/*
 * Shows a numbered help list in which each row holds a bold title and its answer text. A
 * HelpViewHolder kept in the row's tag caches the two text views, so a recycled row only has its
 * texts replaced.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Help;

import java.util.List;

/**
 * 帮助列表适配器
 *
 */
public class HelpAdapter extends BaseAdapter {

    private Context context;
    private List<Help> helps;

    public HelpAdapter(Context context, List<Help> helps) {
        this.context = context;
        this.helps = helps;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return helps == null ? 0 : helps.size();
    }

    @Override
    public Object getItem(int position) {
        return helps == null ? null : helps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (HelpViewHolder) convertView.getTag();
        } else {
            viewHolder = new HelpViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_help, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.txt_title);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
            // Fake bold is set once on the title's paint and stays in effect when the row is
            // reused.
            viewHolder.titleText.getPaint().setFakeBoldText(true);
            convertView.setTag(viewHolder);
        }
        // Numbering is position plus one, so the first entry reads "1、" followed by its title.
        viewHolder.titleText.setText((position + 1) + "、" + helps.get(position).getTitle());
        // Each content gets the same fixed answer prefix in front of it.
        viewHolder.contentText.setText("答：" + helps.get(position).getContent());
        return convertView;
    }

    public class HelpViewHolder {
        private TextView titleText;
        private TextView contentText;
    }
}
