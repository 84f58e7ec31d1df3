/*
 * Turns order and bidding reminders into list rows. The constructor flattens both lists into
 * tagged strings once, with orders first and then biddings. getView later splits each string back
 * into a content part and a time part. Because messages is built only in the constructor, later
 * changes to the passed lists do not reach the rows.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AlertAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw lists: each element of orders is cast to OrderDetailBean and each element of biddings to
	 * BiddingDetailBean, so any other element type throws ClassCastException during construction.
	 */
	private List orders;
	private List biddings;
	private List messages;

	public AlertAdapter(Context context, List orders, List biddings) {
		super();
		this.orders = orders;
		this.biddings = biddings;
		this.context = context;

		// Must run here, since getCount reads messages without a null check.
		buildMessages();
	}

	// Each message starts with a type letter ("o" order, "b" bidding); the alert time follows "||".
	private void buildMessages() {
		messages = new ArrayList();
		// A null or empty list adds nothing; if both lists are empty, no rows are shown.
		if (orders != null && orders.size() > 0) {
			for (Object object : orders) {
				OrderDetailBean orderDetailBean = (OrderDetailBean) object;
				String message = "o" + "域名" + orderDetailBean.getDomain() + "预定将在" +orderDetailBean.getEndbooktime()
						+ "结束，您设置了预定提醒，请及时前往预定。||" + orderDetailBean.getSetAlartTime();
				messages.add(message);
			}
		}
		if (biddings != null && biddings.size() > 0) {
			for (Object object : biddings) {
				BiddingDetailBean biddingsDetailBean = (BiddingDetailBean) object;
				String message = "b" + "域名" + biddingsDetailBean.getDomain() + "竞价将在"
						+ biddingsDetailBean.getTtime()+ "结拍，您设置了出价提醒，请及时前往出价。||" + biddingsDetailBean.getSetAlartTime();
				messages.add(message);
			}
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the message string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the first character decides the type: "o" gives 1, and anything else, such as the
		// "b" messages, gives 2.
		if (((String) messages.get(position)).substring(0, 1).equals("o")) {
			return 1;
		} else {
			return 2;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlertViewHolder holder;
		if (convertView == null) {
			holder=new AlertViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
			holder.content=(TextView) convertView.findViewById(R.id.content);
			holder.time=(TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder=(AlertViewHolder) convertView.getTag();
		}
		// Splits on the literal "||"; parts[1] is the alert time. A domain or time holding "||" would
		// shift the parts.
		String[] parts = ((String) messages.get(position)).split("\\|\\|");
		// substring(1) drops the type letter, so "o域名a.cn...||10:00" shows "域名a.cn..." as content
		// and "10:00" as time.
		holder.content.setText(parts[0].substring(1));
		holder.time.setText(parts[1]);
		return convertView;
	}
}
