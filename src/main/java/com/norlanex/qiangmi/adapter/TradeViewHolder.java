/*
 * Holds the name, time and action text views of one list-form trade row, kept in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class TradeViewHolder {

	TextView nameView;
	TextView timeView;
	TextView actionView;
	final TradeListAdapter adapter;
	TradeViewHolder(TradeListAdapter adapter) {
		this.adapter = adapter;
	}
}
