package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

/**
 * Caches the content and time views of one message row, kept as the row's tag.
 */
class MessageViewHolder {
	TextView contentView;
	TextView timeView;
	final MessageAdapter adapter; 
	
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
