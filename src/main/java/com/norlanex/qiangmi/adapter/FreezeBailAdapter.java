/*
 * Lists frozen deposit records from FreezeBean elements in the income_list_item layout, showing
 * the remark, the add time and the amount. Rows reuse a holder stored in the view tag. getItem
 * returns null for every position.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.FreezeBean;

import java.util.List;

public class FreezeBailAdapter extends BaseAdapter {

	private List list;
	private Context context;

	public FreezeBailAdapter(List list, Context context) {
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
		FreezeBean freezeBean = (FreezeBean) list.get(position);
		FreezeBailViewHolder holder;
		if (convertView == null) {
			holder = new FreezeBailViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.income_list_item, null);
			holder.memoView = (TextView) convertView.findViewById(R.id.memo);
			holder.addTimeView = (TextView) convertView.findViewById(R.id.addtime);
			holder.moneySumView = (TextView) convertView.findViewById(R.id.moneysum);
			convertView.setTag(holder);
		} else {
			holder = (FreezeBailViewHolder) convertView.getTag();
		}

		holder.memoView.setText(freezeBean.getRemark());
		holder.addTimeView.setText(freezeBean.getAddtime());
		// Appending "" turns the amount into a String, so the text overload of setText is called
		// whatever numeric type the amount has; an int passed alone would select the resource-id
		// overload.
		holder.moneySumView.setText(freezeBean.getMoneysum() + "");

		return convertView;
	}
}
