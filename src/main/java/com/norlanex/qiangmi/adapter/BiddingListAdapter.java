/*
 * Shows bidding rows from BiddingBean elements. Each row gives the domain, the current price with
 * a currency sign in front and the remaining time. Rows reuse bidding_list_item through a holder
 * in the view tag. getBean and getItem return the element at a position.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.BiddingBean;

import java.util.List;

public class BiddingListAdapter extends BaseAdapter {

	private List list;
	private Context context;

	public BiddingBean getBean(int position) {
		return (BiddingBean) list.get(position);
	}

	public BiddingListAdapter(List list, Context context) {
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
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BiddingBean biddingBean = (BiddingBean) list.get(position);
		BiddingListViewHolder holder;
		if (convertView == null) {
			holder = new BiddingListViewHolder(this);
			// This is the same layout as the history and domain lists; here the time id holds the
			// price and the action id holds the time left.
			convertView = LayoutInflater.from(context).inflate(R.layout.bidding_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.domain_order_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.domain_order_time);
			holder.leftTimeView = (TextView) convertView.findViewById(R.id.domain_order_action);
			convertView.setTag(holder);
		} else {
			holder = (BiddingListViewHolder) convertView.getTag();
		}

		holder.nameView.setText(biddingBean.getDomain());
		// The price is appended to "￥", so a price of 120 shows as "￥120".
		holder.priceView.setText("￥"+biddingBean.getCprice());
		holder.leftTimeView.setText(biddingBean.getLefttime());

		return convertView;
	}
}
