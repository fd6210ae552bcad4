/*
 * Binds a list of Address objects to list rows showing name, address and mobile plus an edit icon.
 * When a row is first inflated, a view holder caches its child views and is stored in the row's
 * tag, so a recycled row only has its texts rewritten. One click listener from the caller is
 * shared by every edit icon, and each icon's tag holds the position it currently shows so the
 * listener can find the tapped address.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Address;

import java.util.List;

/**
 * 地址适配器
 */
public class AddressAdapter extends BaseAdapter {

    private Context context;
    private List<Address> addresses;
    private View.OnClickListener clickListener;

    public AddressAdapter(Context context, List<Address> addresses, View.OnClickListener clickListener) {
        this.context = context;
        this.addresses = addresses;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty so the widget shows no rows.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return (addresses==null? null : addresses.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids never distinguish addresses.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (AddressViewHolder) convertView.getTag();
        } else {
            viewHolder = new AddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_address, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.txt_address);
            viewHolder.mobileView = (TextView) convertView.findViewById(R.id.txt_mobile);
            viewHolder.editView = (ImageView) convertView.findViewById(R.id.img_edit);
            viewHolder.editView.setOnClickListener(clickListener);
            convertView.setTag(viewHolder);
        }
        viewHolder.nameView.setText(addresses.get(position).getName());
        viewHolder.addressView.setText(addresses.get(position).getAddress());
        viewHolder.mobileView.setText(addresses.get(position).getMobile());
        // Reset on every bind, so a recycled icon first inflated at position 0 and now showing
        // position 7 reports 7.
        viewHolder.editView.setTag(position);
        return convertView;
    }

    class AddressViewHolder {
        private TextView nameView;
        private TextView addressView;
        private TextView mobileView;
        private ImageView editView;
    }
}
