/*
 * Backs a message list with rows inflated from message_list_item. Each row's content and time
 * views are cached in a MessageViewHolder tag on first inflation and fetched from it when the row
 * is recycled.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private List items;
	private Context context;

	public MessageAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list reports 50 rows; otherwise the count follows the list size.
		return items == null ? 50 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MessageViewHolder holder;
		
		if(convertView == null){
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			
			convertView.setTag(holder);
		}else{
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		
		return convertView;
	}

}
