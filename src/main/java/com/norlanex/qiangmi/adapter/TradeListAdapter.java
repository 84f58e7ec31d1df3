/*
 * Shows trade rows in list or grid form, chosen by the type passed to the constructor. Type 2
 * inflates grid_item without a holder. Any other type inflates bidding_list_item and stores a
 * TradeViewHolder in the view tag.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.MyDomainBean;

import java.util.List;

public class TradeListAdapter extends BaseAdapter {

	// 1 list layout, 2 grid layout
	private int type = 1;

	private List list;
	private Context context;

	public TradeListAdapter(Context context, int type) {
		super();
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		// With no list the adapter reports 50 rows, so the view still fills with inflated items.
		return list == null ? 50 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (list != null) {
			MyDomainBean myDomainBean = (MyDomainBean) list.get(position);
		}

		TradeViewHolder holder;
		if (convertView == null) {
			// The type is fixed for each adapter, so a recycled view always matches the layout
			// chosen here.
			if (type == 2) {
				convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, null);
			} else {
				holder = new TradeViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.bidding_list_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.domain_order_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.domain_order_time);
				holder.actionView = (TextView) convertView.findViewById(R.id.domain_order_action);
				convertView.setTag(holder);
			}
		} else {
			// Only list rows carry a holder; grid views are created with no tag.
			if (type == 1) {
				holder = (TradeViewHolder) convertView.getTag();

			}
		}

		return convertView;
	}
}
