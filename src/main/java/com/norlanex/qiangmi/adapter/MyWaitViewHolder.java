package com.norlanex.qiangmi.adapter;

import android.widget.TextView;

/**
 * Holds the name, state and two price views of one waiting row so a recycled row is refilled
 * without new lookups.
 */
class MyWaitViewHolder {

	TextView nameView;
	TextView stateView;
	TextView currentPriceView;
	TextView myPriceView;
	final MyWaitAdapter adapter;

	MyWaitViewHolder(MyWaitAdapter myWaitAdapter) {
		this.adapter = myWaitAdapter;
	}

}
