/*
 * Holds three text views for a row and a reference to its MyOrderAdapter.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class MyOrderViewHolder {
	TextView nameView;
	TextView timeView;
	TextView actionView;
	final MyOrderAdapter adapter;
	MyOrderViewHolder(MyOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
