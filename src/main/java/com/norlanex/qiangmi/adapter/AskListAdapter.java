/*
 * Shows question rows from a list of ProblemBean. Each row is an inflated ask_list_item view,
 * reused through the holder stored in the view's tag. getBean and getItem both cast the element at
 * the position. getView fills in the type name, title, add time and reply state for that position.
 */
package com.norlanex.qiangmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.ProblemBean;

import java.util.List;

public class AskListAdapter extends BaseAdapter {

	private List list;
	private Context context;

	public ProblemBean getBean(int position) {
		return (ProblemBean) list.get(position);
	}

	public AskListAdapter(Context context,List list) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so no row views are requested.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProblemBean problemBean = (ProblemBean) list.get(position);
		AskListViewHolder holder;

		// Child views are looked up only when a view is inflated; a recycled view already carries
		// its holder in the tag, which avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new AskListViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.ask_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.ask_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.ask_time);
			holder.stateView = (TextView) convertView.findViewById(R.id.state);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (AskListViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(problemBean.getAsktypename());
		holder.contentView.setText(problemBean.getTitle());
		holder.timeView.setText(problemBean.getAddtime());
		holder.stateView.setText(problemBean.getIsreplyname());

		return convertView;
	}
}
