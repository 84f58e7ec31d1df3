/*
 * Lists income records from income_list_item, one row per IncomeBean showing memo, time added and
 * amount. Rows are recycled through an IncomeViewHolder kept as the view's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.IncomeBean;

import java.util.List;

public class IncomeAdapter extends BaseAdapter {

	private List items;
	private Context context;

	public IncomeAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so code calling getItemAtPosition on the list gets no
		// bean. Only getView reads the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncomeBean bean = (IncomeBean) items.get(position);
		IncomeViewHolder holder = null;
		if (convertView == null) {
			holder = new IncomeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.income_list_item, null);
			holder.memoView = (TextView) convertView.findViewById(R.id.memo);
			holder.addtimeView = (TextView) convertView
					.findViewById(R.id.addtime);
			holder.moneysumView = (TextView) convertView
					.findViewById(R.id.moneysum);
			convertView.setTag(holder);

		} else {
			holder = (IncomeViewHolder) convertView.getTag();
		}
		holder.memoView.setText(bean.getMemo());
		holder.addtimeView.setText(bean.getAddtime());
		// String concatenation turns the amount into text. A bare int passed to setText would be
		// treated as a string resource id instead.
		holder.moneysumView.setText(bean.getMoneysum()+"");

		return convertView;
	}

}
