/*
 * Holds the check box and the price, price tag, plat name and deposit text views of one row, kept
 * in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class TongdaoViewHolder {
	CheckBox checkBox;
	TextView priceView;
	TextView priceTagView;
	TextView platNameView;
	TextView depositView;
	final TongdaoAdapter adapter;
	TongdaoViewHolder(TongdaoAdapter adapter) {
		this.adapter = adapter;
	}
}
