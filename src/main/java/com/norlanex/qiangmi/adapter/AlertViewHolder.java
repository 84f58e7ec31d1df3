/*
 * Caches the content and time text views of one alert row in the row's tag.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

class AlertViewHolder {
	TextView content;
	TextView time;
	final AlertAdapter adapter;
	AlertViewHolder(AlertAdapter adapter) {
		this.adapter=adapter;
	}
	
}
