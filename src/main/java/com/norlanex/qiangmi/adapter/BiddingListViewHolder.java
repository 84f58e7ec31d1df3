package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

/**
 * Cached views of one auction row.
 */
class BiddingListViewHolder {
	TextView nameView;
	TextView priceView;
	TextView leftTimeView;
	final BiddingListAdapter adapter;
	BiddingListViewHolder(BiddingListAdapter adapter) {
		this.adapter=adapter;
	}
}
