/*
 * Lists domains from MyDomainBean elements, showing the name, the expiry date and the status. The
 * colour of the status cell is chosen on every bind, based on a fixed status string. Rows reuse
 * bidding_list_item through a holder in the view tag.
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

public class DomainListAdapter extends BaseAdapter {

	private List list;
	private Context context;

	public MyDomainBean getBean(int position) {
		return (MyDomainBean) list.get(position);
	}

	public DomainListAdapter(List list, Context context) {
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
		MyDomainBean myDomainBean = (MyDomainBean) list.get(position);

		DomainListViewHolder holder;
		if (convertView == null) {
			holder = new DomainListViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.bidding_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.domain_order_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.domain_order_time);
			holder.actionView = (TextView) convertView.findViewById(R.id.domain_order_action);
			convertView.setTag(holder);
		} else {
			holder = (DomainListViewHolder) convertView.getTag();
		}

		holder.nameView.setText(myDomainBean.getDomain());
		holder.timeView.setText(myDomainBean.getRexpiredate());
		// equals is called on the literal, so a null status takes the else branch instead of
		// throwing. A match gets blue02 and anything else gets color_4. Both branches set a
		// colour, so a recycled row never keeps its previous row's colour.
		if ("已交接".equals(myDomainBean.getStatus())) {
			holder.actionView.setTextColor(context.getResources().getColor(R.color.blue02));
		} else {
			holder.actionView.setTextColor(context.getResources().getColor(R.color.color_4));
		}
		holder.actionView.setText(myDomainBean.getStatus());

		return convertView;
	}
}
