/*
 * Shows the user's domain orders, one MyOrderBean per row: domain, own price after the ￥ sign, and
 * the option text. It reuses the bidding_list_item layout, so its holder fields map onto the
 * domain_order views. Recycled rows get those views back from the MyOrderViewHolder tag.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.MyOrderBean;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter{
	
	private List items;
	private Context context;

	public MyOrderAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}

	/**
	 * getBean and getItem both hand back the bean at a position, so row click handlers can recover
	 * the order behind a row. An out-of-range position throws from List.get.
	 */
	public MyOrderBean getBean(int position) {
		return (MyOrderBean) items.get(position);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		
		MyOrderBean bean = (MyOrderBean) items.get(position);
		MyOrderViewHolder holder = null;
		if (convertView == null) {
			holder = new MyOrderViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bidding_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.domain_order_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.domain_order_time);
			holder.actionView = (TextView) convertView
					.findViewById(R.id.domain_order_action);

			convertView.setTag(holder);

		} else {
			holder = (MyOrderViewHolder) convertView.getTag();
		}
		holder.nameView.setText(bean.getDomain());
		// The price text is built by concatenation, so a price of 120 shows as ￥120.
		holder.timeView.setText("￥" + bean.getMyprice());
		holder.actionView.setText(bean.getOpiton());
		
		return convertView;
	}

}
