/*
 * Holds the user, time, price and state text views of one bid history row, kept in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class BiddingHistoryViewHolder {
	TextView userView;
	TextView timeView;
	TextView priceView;
	TextView stateView;
	final BiddingHistoryAdapter adapter;
	BiddingHistoryViewHolder(BiddingHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
