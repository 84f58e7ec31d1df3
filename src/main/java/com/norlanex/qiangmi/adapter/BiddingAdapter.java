/*
 * Feeds a list of BiddingBean rows into a ListView, one row per bean showing domain, remaining
 * time and current price. getView reuses recycled rows through a BiddingViewHolder stored as the
 * view's tag. It gives each row's bid button a BiddingClickListener carrying that row's bean.
 */
package com.norlanex.qiangmi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.BiddingBean;

import java.util.List;

public class BiddingAdapter extends BaseAdapter{
	private List items;
	Context context;

	public BiddingAdapter(Context context, List list){
		this.items = list;
		this.context = context;
	}
	
	public BiddingBean getBean(int position){
		return (BiddingBean) items.get(position);
	}

	@Override
	public int getCount() {
		// With a null list the adapter reports 50 rows. getView then inflates those rows but fills
		// nothing in, because the fill step checks items for null.
		return items == null ? 50 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BiddingViewHolder holder;

		// A fresh row is inflated and its views are looked up once. Recycled rows get the same
		// views back from the tag, so scrolling avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new BiddingViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_frament_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.bidButton = (Button) convertView.findViewById(R.id.chujia);
			
			convertView.setTag(holder);
		} else {
			holder = (BiddingViewHolder) convertView.getTag();
		}
		if(items != null){
			// A new listener is set on every bind, so a recycled row never keeps the bean of the
			// row it showed before.
			BiddingBean currentBean = (BiddingBean) items.get(position);
			holder.nameView.setText(currentBean.getDomain());
			holder.timeView.setText("剩余时间:" + currentBean.getLefttime());
			holder.priceView.setText(currentBean.getCprice() + "元");
			
			//点击加入竞价
			holder.bidButton.setOnClickListener(new BiddingClickListener(this, currentBean));
		}
		
		return convertView;
	}
	

}
