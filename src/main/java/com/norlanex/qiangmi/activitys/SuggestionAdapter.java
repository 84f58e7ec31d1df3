/*
 * Lists the search screen's suggestion strings by reading the shared items list live, so the view
 * follows it once notifyDataSetChanged is called.
 */
package com.norlanex.qiangmi.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

class SuggestionAdapter extends BaseAdapter {
	
	final SearchActivity outer;

	SuggestionAdapter(SearchActivity outer){
		this.outer = outer;
	}
	
	/**
	 * The item click listener uses this to get the domain name to search.
	 */
	public String getSuggestion(int position){
		return outer.items.get(position);
	}
	
	@Override
	public int getCount() {
		return outer.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSuggestion(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SuggestionViewHolder holder;
		// Inflates and looks up the name view only for new rows; recycled rows bring their holder
		// in the tag.
		if (convertView == null) {
			holder = new SuggestionViewHolder(this);
			convertView = LayoutInflater.from(outer).inflate(
					R.layout.search_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (SuggestionViewHolder) convertView.getTag();
		}
		holder.nameView.setText(outer.items.get(position));
		return convertView;
	}
}
