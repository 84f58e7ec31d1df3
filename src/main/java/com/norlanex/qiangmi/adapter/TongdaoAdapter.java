/*
 * Lists TongdaoBean rows, each with a check box, a price in two currencies, a plat name and a
 * deposit. Check states live in the static checkedStates map keyed by position.
 * TongdaoCheckedListener writes that map and each bind reads it back, so recycled rows show their
 * own state. setCheckMode can force every row checked or unchecked and then redraws.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.TongdaoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TongdaoAdapter extends BaseAdapter {

	private List list;
	private Context context;
	// 1 checks every item, 2 unchecks every item, anything else uses checkedStates
	private int checkMode;
	/**
	 * Package-visible so TongdaoCheckedListener can forward changes to it; it may be null.
	 */
	OnItemCheckListener checkListener;

	// position -> 1 (checked) or -1 (unchecked)
	public static Map checkedStates = null;

	/**
	 * Static and shared by all instances. While it is true, the stored states are applied after
	 * the checkMode step and override it.
	 */
	public static boolean applyChecked = true;
	
	public TongdaoAdapter(List list, Context context, OnItemCheckListener checkListener) {
		super();
		this.list = list;
		this.context = context;
		this.checkListener = checkListener;
		// Each new adapter replaces the shared map, which drops the states recorded by an earlier
		// one.
		TongdaoAdapter.checkedStates = new HashMap();
	}
	
	public void setCheckMode(int mode) {
		this.checkMode = mode;
		// Redraws the visible rows so the new mode takes effect at once.
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		TongdaoBean tongdaoBean = (TongdaoBean) list.get(position);
		TongdaoViewHolder holder;
		if (convertView == null) {
			holder = new TongdaoViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.domain_order_checkbox);
			holder.priceView = (TextView) convertView.findViewById(R.id.domain_order_name);
			holder.priceTagView = (TextView) convertView.findViewById(R.id.domain_order_name_tag);
			holder.platNameView = (TextView) convertView.findViewById(R.id.domain_order_time);
			holder.depositView = (TextView) convertView.findViewById(R.id.domain_order_action);

			convertView.setTag(holder);
		} else {
			holder = (TongdaoViewHolder) convertView.getTag();
		}

		// When getIsrmb() is "1" the yuan price comes first with the dollar price in brackets;
		// otherwise the order is reversed. The int casts drop any fraction, so 99.9 shows as
		// "99元".
		if("1".equals(tongdaoBean.getIsrmb())){
			holder.priceView.setText((int)tongdaoBean.getPlatPrice()+"元");
			holder.priceTagView.setText("("+(int)tongdaoBean.getPlatPriceD()+"美元)");
		}else{
			holder.priceView.setText((int)tongdaoBean.getPlatPriceD()+"美元");
			holder.priceTagView.setText("("+(int)tongdaoBean.getPlatPrice()+"元)");
		}
		holder.platNameView.setText(tongdaoBean.getPlatname());
		holder.depositView.setText((int)tongdaoBean.getDongjiejin() + "元");
		// The new listener is attached before any setChecked below. Otherwise a recycled box would
		// report to the previous row's listener and record the state under the old position.
		// setChecked fires the listener only when the state actually changes, and each such change
		// also reaches checkListener and checkedStates.
		holder.checkBox.setOnCheckedChangeListener(new TongdaoCheckedListener( this, position));

		if (checkMode == 1) {
			holder.checkBox.setChecked(true);
		} else if (checkMode == 2) {
			holder.checkBox.setChecked(false);
		} else {

			// position is autoboxed to an Integer key, matching the keys TongdaoCheckedListener
			// stores. A position with no entry shows as unchecked.
			if (checkedStates.get(position) != null) {
				int i = (Integer) checkedStates.get(position);
				if (i == 1) {
					holder.checkBox.setChecked(true);
				}
				if (i == -1) {
					holder.checkBox.setChecked(false);
				}
			} else {
				holder.checkBox.setChecked(false);
			}
		}

		// Runs after the mode step, so when applyChecked is true the stored or default-unchecked
		// state is what remains on the box.
		if (TongdaoAdapter.applyChecked) {
			if (checkedStates.get(position) != null) {
				int i = (Integer) checkedStates.get(position);
				if (i == 1) {
					holder.checkBox.setChecked(true);
				}
				if (i == -1) {
					holder.checkBox.setChecked(false);
				}
			} else {
				holder.checkBox.setChecked(false);
			}
		}

		return convertView;
	}
}
