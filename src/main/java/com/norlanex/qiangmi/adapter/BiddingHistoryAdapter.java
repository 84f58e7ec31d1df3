/*
 * Lists bid history entries from BidHistoryBean elements in the shared bidding_list_item layout.
 * Rows are reused through a holder kept in the view tag. Each bind writes the user, add date,
 * state and price of that position. getItem returns null for every position, so callers get no
 * element back from it.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.BidHistoryBean;

import java.util.List;

public class BiddingHistoryAdapter extends BaseAdapter {

	private List list;
	private Context context;

	public BiddingHistoryAdapter(List list,Context context) {
		super();
		this.list = list;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// A null list means zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BidHistoryBean bidHistoryBean = (BidHistoryBean) list.get(position);
		BiddingHistoryViewHolder holder;
		if (convertView == null) {
			holder = new BiddingHistoryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.bidding_list_item, null);
			// The layout's ids are reused with other meanings here: domain_order_name shows the
			// user, domain_order_time shows the price and domain_order_action shows the state.
			holder.userView = (TextView) convertView.findViewById(R.id.domain_order_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.priceView = (TextView) convertView.findViewById(R.id.domain_order_time);
			holder.stateView = (TextView) convertView.findViewById(R.id.domain_order_action);
			convertView.setTag(holder);
		} else {
			holder = (BiddingHistoryViewHolder) convertView.getTag();
		}

		holder.userView.setText(bidHistoryBean.getUser());
		holder.timeView.setText(bidHistoryBean.getAddDate());
		holder.stateView.setText(bidHistoryBean.getState());
		holder.priceView.setText(bidHistoryBean.getPrice());

		return convertView;
	}
}
