/*
 * Caches the four views of one bidding row so getView can refill a recycled row without looking
 * them up again.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.Button;
import android.widget.TextView;

class BiddingViewHolder {

	TextView nameView;
	TextView timeView;
	TextView priceView;
	Button bidButton;
	final BiddingAdapter adapter;

	BiddingViewHolder(BiddingAdapter biddingAdapter) {
		this.adapter = biddingAdapter;
	}
	
	
}
