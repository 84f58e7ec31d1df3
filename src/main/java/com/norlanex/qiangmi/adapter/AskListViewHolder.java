/*
 * Holds the four text views of one question row; AskListAdapter.getView fills them and keeps the
 * holder in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class AskListViewHolder {
	TextView titleView;
	TextView timeView;
	TextView stateView;
	TextView contentView;
	final AskListAdapter adapter;
	AskListViewHolder(AskListAdapter adapter) {
		this.adapter = adapter;
	}
}
