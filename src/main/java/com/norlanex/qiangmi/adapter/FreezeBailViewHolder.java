/*
 * Holds the remark, add-time and amount text views of one frozen deposit row, kept in the row's
 * tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class FreezeBailViewHolder {
	TextView memoView;
	TextView addTimeView;
	TextView moneySumView;
	final FreezeBailAdapter adapter;
	FreezeBailViewHolder(FreezeBailAdapter adapter) {
		this.adapter = adapter;
	}
}
