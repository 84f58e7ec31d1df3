/*
 * Shows followed domains in a ListView using the bidding_list_item row layout. Each row shows the
 * domain name, the price and a remaining-time text that DateUtil.describeRemaining derives from
 * the bean's end time. Recycled rows keep their views in a FocusDomainViewHolder tag.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.FocusDomainBean;
import com.norlanex.qiangmi.utils.DateUtil;

import java.util.List;

public class FocusDomainAdapter extends BaseAdapter{
	
	private List items;
	private Context context;

	public FocusDomainAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}
	public FocusDomainBean getBean(int position){
		return (FocusDomainBean) items.get(position);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows. So getView, which indexes items without a null check, is
		// only reached when a list is present.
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
		
		FocusDomainBean bean = (FocusDomainBean) items.get(position);
		FocusDomainViewHolder holder = null;
		if (convertView == null) {
			holder = new FocusDomainViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bidding_list_item, null);
			holder.domainNameView = (TextView) convertView.findViewById(R.id.domain_order_name);
			holder.domainTimeView = (TextView) convertView.findViewById(R.id.domain_order_time);
			holder.domainActionView = (TextView) convertView
					.findViewById(R.id.domain_order_action);

			convertView.setTag(holder);

		} else {
			holder = (FocusDomainViewHolder) convertView.getTag();
		}

		holder.domainNameView.setText(bean.getDomain());
		// The view named for time shows the price, and the action view shows the remaining time.
		// The row layout is shared with other adapters, so the view names follow the layout rather
		// than the content.
		holder.domainTimeView.setText(bean.getCprice());
		holder.domainActionView.setText(DateUtil.describeRemaining(bean.getEtime()));
		
		return convertView;
	}

}
