package com.norlanex.qiangmi.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Cached name, time and button of an order row.
 */
class DomainListViewHolder2 {
	TextView nameView;
	TextView timeView;
	Button orderButton;
	final DomainListAdapter2 adapter;
	DomainListViewHolder2(DomainListAdapter2 adapter) {
		this.adapter=adapter;
	}
}
