/*
 * Holds the name and time text views and the order button of one order row, kept in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.Button;
import android.widget.TextView;

class DomainOrderViewHolder {
	TextView nameView;
	TextView timeView;
	Button orderButton;
	final DomainOrderAdapter adapter;
	DomainOrderViewHolder(DomainOrderAdapter adapter) {
		this.adapter=adapter;
	}
}
