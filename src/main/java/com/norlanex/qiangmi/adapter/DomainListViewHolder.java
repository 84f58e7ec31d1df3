/*
 * Holds the name, expiry and status text views of one domain row, kept in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class DomainListViewHolder {
	TextView nameView;
	TextView timeView;
	TextView actionView;
	final DomainListAdapter adapter;
	DomainListViewHolder(DomainListAdapter adapter) {
		this.adapter=adapter;
	}
}
