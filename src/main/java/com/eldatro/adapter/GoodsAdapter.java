/*
 * Lists Goods for sale, each row showing a picture, name, notes, sale price and an add-to-cart
 * button. A GoodsViewHolder in the row's tag keeps the child views and one GoodsBackgroundTarget
 * made with it. Glide delivers each loaded picture to that target, which sets it as the image
 * view's background. The single shared click listener learns the tapped item from the position tag
 * on the cart button.
 */
package com.eldatro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.main.R;
import com.eldatro.model.Goods;

import java.util.List;

/**
 * 商品信息列表适配器
 * com.eldatro.adapter.GoodsAdapter
 */

public class GoodsAdapter extends BaseAdapter {

    private Context context;
    private List<Goods> goods;
    private LayoutInflater inflater;
    /**
     * Shared by every row's cart button; the item is read from the button's tag.
     */
    private OnClickListener clickListener;

    public GoodsAdapter(Context context, List<Goods> goods, OnClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.goods = goods;
        this.clickListener = clickListener;

    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods != null ? goods.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        if (convertView == null) {
            holder = new GoodsViewHolder();
            convertView = inflater.inflate(R.layout.list_item_goods, null);
            holder.image = (ImageView) convertView.findViewById(R.id.img_goods);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder.notesText = (TextView) convertView.findViewById(R.id.txt_notes);
            holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
            holder.cartButton = (Button) convertView.findViewById(R.id.but_cart);
            holder.cartButton.setOnClickListener(clickListener);
            // One target is created with each holder and kept for the row's lifetime, so all later
            // loads for this row go through the same target.
            holder.target = new GoodsBackgroundTarget(this, holder);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // A thumbnail at 0.3 of full size arrives first, then the full picture, both without
        // animation.
        if (goods.get(position).getPicture() != null) {
            // Each row keeps one target, so a new load for a recycled row cancels the load it
            // started for its previous item.
            Glide.with(context).load("http://m.example" + goods.get(position).getPicture())
                    .thumbnail(0.3f).dontAnimate().into(holder.target);
        } else {
            // Clearing the target drops any load still pending for this row's previous item before
            // the default drawable is set as the background.
            Glide.clear(holder.target);
            holder.image.setBackgroundResource(R.drawable.def);
        }
        holder.nameText.setText(goods.get(position).getGoodsName());
        holder.notesText.setText(goods.get(position).getNotes());
        // Concatenating with an empty string converts the price to text, whatever its numeric
        // type.
        holder.priceText.setText(goods.get(position).getSalePrice() + "");
        // The position tag is rewritten on every bind because a recycled row may stand for a
        // different item.
        holder.cartButton.setTag(position);
        return convertView;
    }

    class GoodsViewHolder {
        protected ImageView image;
        protected TextView nameText;
        protected TextView notesText;
        protected TextView priceText;
        protected Button cartButton;
        protected GoodsBackgroundTarget target;

        /**
         * Private, so only the enclosing adapter creates holders.
         */
        private GoodsViewHolder() {}
    }

}
