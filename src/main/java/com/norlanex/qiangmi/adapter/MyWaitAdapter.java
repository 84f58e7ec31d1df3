/*
 * Lists domains the user is waiting on, reusing BiddingBean. Each row from my_wait_list_item shows
 * domain, state, the current price and the user's own price, both prices after the ￥ sign. Views
 * are looked up once per inflated row and recycled through a MyWaitViewHolder tag.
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

public class MyWaitAdapter extends BaseAdapter {

	private List items;
	private Context context;

	public MyWaitAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}
	/**
	 * Returns the same bean as getItem but already typed as BiddingBean. A null list would throw
	 * here, but getCount reports zero rows for it.
	 */
	public BiddingBean getBean(int position){
		return (BiddingBean) items.get(position);
	};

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

		BiddingBean bean = (BiddingBean) items.get(position);
		MyWaitViewHolder holder = null;
		if (convertView == null) {
			holder = new MyWaitViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_wait_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.stateView = (TextView) convertView.findViewById(R.id.state);
			holder.currentPriceView = (TextView) convertView
					.findViewById(R.id.current_price);
			holder.myPriceView = (TextView) convertView
					.findViewById(R.id.myprice);

			convertView.setTag(holder);

		} else {
			holder = (MyWaitViewHolder) convertView.getTag();
		}
		holder.nameView.setText(bean.getDomain());
		holder.stateView.setText(bean.getState());
		// getCprice fills the current-price view and getSprice the my-price view. With values 300
		// and 280 the row reads ￥300 and ￥280.
		holder.currentPriceView.setText("￥" + bean.getCprice());
		holder.myPriceView.setText("￥" + bean.getSprice());

		return convertView;
	}

}
