/*
 * Supplies a list view with the user's coupons, binding amount, usage threshold, expiry and a
 * background picked by coupon state into recycled rows that keep their views in a tagged holder.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.MyTicket;

import java.util.List;

public class TicketAdapter extends BaseAdapter {
	private Context context;
	private List<MyTicket> tickets;
	/**
	 * Indexed by the coupon state, so states must lie in 0 to 2; each state gets its own
	 * background.
	 */
	private int[] backgrounds = new int[] { R.drawable.bg25, R.drawable.bg25a,
			R.drawable.bg25b };

	public TicketAdapter(Context context, List<MyTicket> tickets) {
		this.context = context;
		this.tickets = tickets;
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
		TicketHolder holder;
		// A reused row already carries its holder as a tag, so the four lookups run only once per
		// inflated row.
		if (convertView != null) {
			holder = (TicketHolder) convertView.getTag();
		} else {
			holder = new TicketHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_ticket, null);
			holder.background = (LinearLayout) convertView
					.findViewById(R.id.lay_bg);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.txt_money);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
			convertView.setTag(holder);
		}
		// A positive quota gives a minimum-spend label, so quota 100 shows 满100元使用; zero or a
		// negative quota shows the no-threshold coupon label.
		String quota = (tickets.get(position).getQuota() > 0 ? "满"
				+ tickets.get(position).getQuota() + "元使用" : "无门槛优惠券");
		holder.background.setBackgroundResource(backgrounds[tickets.get(
				position).getState()]);
		// Joining with an empty string turns the amount into a String, so the CharSequence
		// overload of setText is used.
		holder.moneyView.setText(tickets.get(position).getMoney() + "");
		holder.nameView.setText(quota);
		holder.dateView.setText("过期日期："
				+ tickets.get(position).getTimeout());
		return convertView;
	}

	class TicketHolder {
		private LinearLayout background;
		private TextView moneyView;
		private TextView nameView;
		private TextView dateView;
	}
}
