/*
 * Caches a share grid row's text and image views so recycled rows skip findViewById.
 */
package com.norlanex.qiangmi.activitys;

import android.widget.ImageView;
import android.widget.TextView;

public class ShareGridViewHolder {
		
	final ShareGridAdapter owner;
	public ShareGridViewHolder(ShareGridAdapter owner){
		this.owner = owner;
	}
	
	TextView textView;
	ImageView imageView;
}
