/*
 * Binds car brands to rows with a logo image and the brand name, recycling rows through a holder
 * kept in the row's tag. Logos load asynchronously through Glide from a fixed host prefix followed
 * by each brand's logo path.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.main.R;
import com.eldatro.model.CarBrand;

import java.util.List;

/**
 * 车辆品牌适配器
 */
public class CarBrandAdapter extends BaseAdapter {

    private Context context;
    private List<CarBrand> brands;

    public CarBrandAdapter(Context context, List<CarBrand> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return (brands==null? null : brands.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (CarBrandViewHolder) convertView.getTag();
        } else {
            viewHolder = new CarBrandViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_carbrand, null);
            viewHolder.logoView = (ImageView) convertView.findViewById(R.id.img_log);
            viewHolder.brandView = (TextView) convertView.findViewById(R.id.txt_brand);
            convertView.setTag(viewHolder);
        }
        // The logo path is appended with no separator, so it needs its own leading slash. Glide
        // shows a 10% size thumbnail first, cross-fades over 200 ms and center-crops; loading into
        // a recycled ImageView replaces the request started for its previous brand.
        Glide.with(context).load("http://m.example"+brands.get(position).getLogoUrl()).thumbnail(0.1f).crossFade(200).centerCrop().into(viewHolder.logoView);
        viewHolder.brandView.setText(brands.get(position).getBrandName());
        return convertView;
    }

    class CarBrandViewHolder {
        private ImageView logoView;
        private TextView brandView;
    }
}
