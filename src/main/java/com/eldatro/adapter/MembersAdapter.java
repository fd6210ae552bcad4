/*
 * Binds invited members to rows with a portrait and labelled figures: nickname, id, invite date,
 * mobile, direct and team headcounts, direct and team boxes, and spend. Rows are recycled through
 * a holder kept in the row's tag. Each holder owns one HeadImageTarget made together with the row;
 * Glide delivers the portrait into that target, which sets it as the background of the row's head
 * layout rather than as image content.
 */
package com.eldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.main.R;
import com.eldatro.model.Members;

import java.util.List;

/**
 * 会员适配器
 */
public class MembersAdapter extends BaseAdapter {

    private Context context;
    private List<Members> members;

    public MembersAdapter(Context context, List<Members> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return members == null ? 0 : members.size();
    }

    @Override
    public Object getItem(int position) {
        return (members==null? null : members.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MembersViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (MembersViewHolder) convertView.getTag();
        } else {
            viewHolder = new MembersViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_guest, null);
            viewHolder.headLayout = (LinearLayout)convertView.findViewById(R.id.lay_head);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.idView = (TextView) convertView.findViewById(R.id.txt_id);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.mobileView = (TextView) convertView.findViewById(R.id.txt_mobile);
            viewHolder.directView = (TextView) convertView.findViewById(R.id.txt_direct);
            viewHolder.teamsView = (TextView) convertView.findViewById(R.id.txt_teams);
            viewHolder.directBoxView = (TextView) convertView.findViewById(R.id.txt_directBox);
            viewHolder.teamsBoxView = (TextView) convertView.findViewById(R.id.txt_teamsBox);
            viewHolder.consumeView = (TextView) convertView.findViewById(R.id.txt_consume);
            // Made once per inflated row and reused for every member the row later shows, which
            // lets a new load or a clear on it act on the same row.
            viewHolder.headTarget = new HeadImageTarget(MembersAdapter.this, viewHolder.headLayout);
            convertView.setTag(viewHolder);
        }
        // Loads only when the portrait string is longer than 10 characters. The row's one target
        // fills its headLayout and drops the load of the member the row showed before.
        viewHolder.headLayout.setBackground(null);
        // A portrait of 10 characters or fewer counts as absent, as does null; a usable portrait
        // path is appended to the fixed host prefix with no separator.
        if (members.get(position).getPortrait() != null && members.get(position).getPortrait().length() > 10) {
            Glide.with(context).load("http://m.example"+members.get(position).getPortrait()).into(viewHolder.headTarget);
        } else {
            Glide.clear(viewHolder.headTarget);
        }

        // A null spend falls back to 0.00; any other value is printed exactly as the model returns
        // it, without formatting.
        String consume = "消费金额：0.00";
        if (members.get(position).getConsume() != null) {
            consume = "消费金额："+members.get(position).getConsume();
        }

        viewHolder.nameView.setText(members.get(position).getNickname());
        viewHolder.idView.setText("ID："+members.get(position).getMemberId());
        // Shows the first 10 characters of register as the invite date; a null or shorter value
        // throws.
        viewHolder.dateView.setText("邀请日期："+members.get(position).getRegister().substring(0, 10));
        viewHolder.mobileView.setText("手机号码："+members.get(position).getMobile());
        // Headcount and box figures are concatenated straight into their labels, so a null object
        // value would print as null.
        viewHolder.directView.setText("直推人数："+members.get(position).getFollow());
        viewHolder.teamsView.setText("团队人数："+members.get(position).getTeams());
        viewHolder.directBoxView.setText("直推盒子："+members.get(position).getDirectBox());
        viewHolder.teamsBoxView.setText("团队盒子："+members.get(position).getTeamsBox());
        viewHolder.consumeView.setText(consume);
        return convertView;
    }

    public class MembersViewHolder {
        private LinearLayout headLayout;
        private TextView nameView;
        private TextView idView;
        private TextView dateView;
        private TextView mobileView;
        private TextView directView;
        private TextView teamsView;
        private TextView directBoxView;
        private TextView teamsBoxView;
        private TextView consumeView;
        /**
         * Lives as long as the row view, so every bind of this row loads into or clears this same
         * target.
         */
        private HeadImageTarget headTarget;
    }
}
