/*
 * Lists orderable domains from OrderBean elements; each row has a name, a deletion date and an
 * order button. Every bind attaches a new DomainOrderClickListener that carries that row's bean.
 * Pressing the button opens the detail screen for the domain currently shown, even in a recycled
 * row. context is package-visible because the listener reads it to start the activity.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.OrderBean;

import java.util.List;

public class DomainOrderAdapter extends BaseAdapter {

	private List list;
	Context context;
	
	public OrderBean getBean(int position) {
		return (OrderBean) list.get(position);
	}
	
	public DomainOrderAdapter(List list,Context context) {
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
		OrderBean orderBean = (OrderBean) list.get(position);
		DomainOrderViewHolder holder;
		if (convertView == null) {
			holder = new DomainOrderViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.domain_order_list_item, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.domain_order_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.domain_order_time);
			holder.orderButton = (Button) convertView.findViewById(R.id.chujia);

			convertView.setTag(holder);
		} else {
			holder = (DomainOrderViewHolder) convertView.getTag();
		}

		// A null element skips the bind and leaves whatever the view already showed.
		if (orderBean != null) {
			holder.nameView.setText(orderBean.getDomain());
			holder.timeView.setText(orderBean.getDeldate());
			holder.orderButton.setText("预订");
			// A new listener is set on each bind, which ties the button to this position's bean
			// rather than to the row the view was first made for.
			holder.orderButton.setOnClickListener(new DomainOrderClickListener(this, orderBean));
		}


		return convertView;
	}
}
