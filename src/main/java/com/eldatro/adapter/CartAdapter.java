/*
 * Fills a shopping-cart list in which each row shows one Goods entry with an optional group
 * header, picture, name, notes, price, quantity and a selection checkbox. Rows are inflated once
 * and reused through a CartViewHolder kept in the view's tag. The four click listeners from the
 * caller are attached only when a row is first inflated. Each bind writes the current position
 * into the tags of the checkbox and of the delete, add and minus buttons, so the shared listeners
 * read that tag to learn which item was tapped. The list is held by reference, as passed to the
 * constructor.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.main.R;
import com.eldatro.model.Goods;

import java.util.List;

/**
 * 购物车列表适配器
 *
 */

public class CartAdapter extends BaseAdapter {

	private Context context;
	private List<Goods> goods;
	private LayoutInflater inflater;
	private OnClickListener checkListener;
	private OnClickListener deleteListener;
	private OnClickListener addListener;
	private OnClickListener minusListener;
	/**
	 * Header text indexed by the item's group id; index 0 is an empty string, so group ids 1 to 3
	 * select the three named groups.
	 */
	private String[] groupNames = { "", "商城商品组", "兑换中心商品组", "智能盒 子商品组" };

	public CartAdapter(Context context, List<Goods> goods, OnClickListener checkListener,
			OnClickListener deleteListener, OnClickListener addListener, OnClickListener minusListener) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.goods = goods;
		this.checkListener = checkListener;
		this.deleteListener = deleteListener;
		this.addListener = addListener;
		this.minusListener = minusListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods != null ? goods.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CartViewHolder holder;
		if (convertView == null) {
			holder = new CartViewHolder();
			// Inflated without a parent, as the SuppressLint on this method permits, so the root
			// element's layout attributes from the XML are not applied against a parent here.
			convertView = inflater.inflate(R.layout.list_item_cart, null);
			holder.layGroup = (LinearLayout) convertView.findViewById(R.id.lay_group);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			holder.image = (ImageView) convertView.findViewById(R.id.img_goods);
			holder.groupText = (TextView) convertView.findViewById(R.id.txt_group);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.notesText = (TextView) convertView.findViewById(R.id.txt_notes);
			holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
			holder.otherText = (TextView) convertView.findViewById(R.id.txt_other);
			holder.numberText = (TextView) convertView.findViewById(R.id.txt_number);
			holder.deleteButton = (Button) convertView.findViewById(R.id.but_delete);
			holder.addButton = (Button) convertView.findViewById(R.id.but_add);
			holder.minusButton = (Button) convertView.findViewById(R.id.but_minus);
			// The same listener objects serve every row, so a recycled row needs no rebinding; the
			// position tags set at the end of this method tell them which item is meant.
			holder.checkBox.setOnClickListener(checkListener);
			holder.deleteButton.setOnClickListener(deleteListener);
			holder.addButton.setOnClickListener(addListener);
			holder.minusButton.setOnClickListener(minusListener);
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}
		// Only items whose show flag is 1 get the group header; any other value hides it, which
		// also removes a header left over on a recycled row.
		if (goods.get(position).getShow() == 1) {
			holder.groupText.setText(groupNames[goods.get(position).getGroupId()]);
			holder.layGroup.setVisibility(View.VISIBLE);
		} else {
			holder.layGroup.setVisibility(View.GONE);
		}

		// The picture path is appended to a fixed host prefix; a thumbnail at 0.3 of full size
		// appears first, then the full picture fades in over 200 ms, center-cropped into the view.
		Glide.with(context).load("http://m.example" + goods.get(position).getPicture())
		.thumbnail(0.3f).crossFade(200).centerCrop().into(holder.image);

		holder.nameText.setText(goods.get(position).getGoodsName());
		holder.notesText.setText(goods.get(position).getNotes());
		// A positive w-coin price is shown with the w币 suffix and the sale price follows in
		// otherText after " +￥"; a w-coin price of zero or less shows only the sale price.
		if (goods.get(position).getWbPrice() > 0) {
			holder.priceText.setText(goods.get(position).getWbPrice() + "w币");
			holder.otherText.setText(" +￥" + goods.get(position).getSalePrice());
		} else {
			// otherText is cleared here, so a recycled row does not keep the cash text from its
			// previous item.
			holder.priceText.setText("￥" + goods.get(position).getSalePrice());
			holder.otherText.setText("");
		}
		
		// Concatenating with an empty string turns the count into text, since setText with a bare
		// int would be read as a string resource id.
		holder.numberText.setText(goods.get(position).getNumbers() + "");
		// Position tags are rewritten on every bind because a recycled row may now stand for a
		// different item.
		holder.checkBox.setTag(position);
		// The checked state is reset from the model on each bind so a recycled checkbox never
		// keeps the previous item's tick; only a selected value of 1 counts as checked.
		holder.checkBox.setChecked(goods.get(position).getSelected() == 1);
		holder.deleteButton.setTag(position);
		holder.addButton.setTag(position);
		holder.minusButton.setTag(position);
		return convertView;
	}

	/**
	 * Cached child views of one row, stored in the row's tag so findViewById runs only once per
	 * inflated row.
	 */
	private class CartViewHolder {
		protected LinearLayout layGroup;
		protected CheckBox checkBox;
		protected ImageView image;
		protected TextView groupText;
		protected TextView nameText;
		protected TextView notesText;
		protected TextView priceText;
		protected TextView otherText;
		protected TextView numberText;
		protected Button deleteButton;
		protected Button addButton;
		protected Button minusButton;
	}
}
