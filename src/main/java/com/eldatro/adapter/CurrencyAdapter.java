/*
 * Binds currency records to rows with a type icon, type name, creation time and a signed amount.
 * Rows are recycled through a holder kept in the row's tag. The icon comes from indexing the icons
 * array with the record's typeId.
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
import com.eldatro.model.Currency;

import java.util.List;

/**
 * 货币适配器
 */
public class CurrencyAdapter extends BaseAdapter {

    private Context context;
    private List<Currency> currencies;
    // 按类型编号取图标
    private int[] icons = {R.drawable.icon94, R.drawable.icon94, R.drawable.icon92,
            R.drawable.icon77, R.drawable.icon75, R.drawable.icon76};

    public CurrencyAdapter(Context context, List<Currency> currencies) {
        this.context = context;
        this.currencies = currencies;
    }

    @Override
    public int getCount() {
        return currencies == null ? 0 : currencies.size();
    }

    @Override
    public Object getItem(int position) {
        return (currencies == null ? null : currencies.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrencyViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (CurrencyViewHolder) convertView.getTag();
        } else {
            viewHolder = new CurrencyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_currency, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_type);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.txt_amount);
            convertView.setTag(viewHolder);
        }

        // The amount stays a string for display; it is parsed only to decide whether a plus sign
        // is added.
        String amount = currencies.get(position).getAmount();
        // Example: 50 shows as +50, while 0 and -20 show unchanged. parseInt accepts only
        // integers, so an amount such as 1.5, or a null amount, throws.
        if (Integer.parseInt(currencies.get(position).getAmount()) > 0) {
            amount = "+"+amount;
        }
        // typeId must be 0 to 5 to index the six icons, and types 0 and 1 share one drawable; any
        // other value throws. The icon is set as the view's background, not its image content.
        viewHolder.iconView.setBackgroundResource(icons[currencies.get(position).getTypeId()]);
        viewHolder.nameView.setText(currencies.get(position).getTypeName());
        viewHolder.timeView.setText(currencies.get(position).getCreateTime());
        viewHolder.amountView.setText(amount);
        return convertView;
    }

    class CurrencyViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView timeView;
        private TextView amountView;
    }
}
