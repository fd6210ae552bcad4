/*
 * Binds car series records to single-text rows showing each type name. Every getView call inflates
 * a new row and ignores convertView, so no row is reused and the holder is never stored in a tag.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.CarType;

import java.util.List;

/**
 * 车系适配器
 */
public class CarTypeAdapter extends BaseAdapter {

    private Context context;
    private List<CarType> types;

    public CarTypeAdapter(Context context, List<CarType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getItem(int position) {
        return (types==null? null : types.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarTypeViewHolder viewHolder = new CarTypeViewHolder();
        // Reassigning convertView drops any recycled row, so each visible row costs a full
        // inflate.
        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_simple, null);
        viewHolder.typeNameView = (TextView) convertView.findViewById(R.id.txt_content);
        viewHolder.typeNameView.setText(types.get(position).getTypeName());
        return convertView;
    }

    class CarTypeViewHolder {
        private TextView typeNameView;
    }
}
