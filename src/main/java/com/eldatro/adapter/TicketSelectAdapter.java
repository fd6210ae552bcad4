/*
 * Supplies a list view with selectable coupons: each recycled row shows amount, usage threshold
 * and expiry, plus a checkbox whose tick follows the coupon's selected flag and whose clicks go to
 * a listener from the caller.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.MyTicket;

import java.util.List;

public class TicketSelectAdapter extends BaseAdapter {
	private Context context;
	/**
	 * One listener is shared by every row's checkbox; it is attached only when a row is first
	 * inflated, and reused rows keep it.
	 */
	private View.OnClickListener clickListener;
	private List<MyTicket> tickets;

	public TicketSelectAdapter(Context context, List<MyTicket> tickets,
			View.OnClickListener clickListener) {
		this.context = context;
		this.tickets = tickets;
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return (tickets == null ? 0 : tickets.size());
	}

	@Override
	public Object getItem(int position) {
		return (tickets == null ? null : tickets.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketSelectHolder holder;
		if (convertView != null) {
			// Reused rows carry their holder as a tag, so the lookups and the listener hookup
			// happen once per inflated row.
			holder = (TicketSelectHolder) convertView.getTag();
		} else {
			holder = new TicketSelectHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_ticket_select, null);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.txt_money);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
			holder.checkBox.setOnClickListener(clickListener);
			convertView.setTag(holder);
		}
		// A positive quota gives a minimum-spend label, such as 满50元使用 for quota 50; otherwise the
		// no-threshold label is shown.
		String quota = (tickets.get(position).getQuota() > 0 ? "满"
				+ tickets.get(position).getQuota() + "元使用" : "无门槛优惠券");
		holder.moneyView.setText(tickets.get(position).getMoney() + "");
		holder.nameView.setText(quota);
		holder.dateView.setText("过期日期："
				+ tickets.get(position).getTimeout());
		// The tag and the tick are refreshed on every bind so a reused checkbox reports its current
		// position and shows its own coupon's selection, not those it was first built for.
		holder.checkBox.setTag(position);
		// Only a selected value of exactly 1 ticks the box; 0 or any other value clears it.
		holder.checkBox.setChecked(tickets.get(position).getSelected() == 1);
		return convertView;
	}

	class TicketSelectHolder {
		private CheckBox checkBox;
		private TextView moneyView;
		private TextView nameView;
		private TextView dateView;
	}

}
