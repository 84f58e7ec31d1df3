/*
 * Opens the detail screen for a tapped row of the active bids list. It reads the row's id from
 * biddingAdapter by position and passes it to the activity's openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MyBiddingActiveItemClickListener implements OnItemClickListener {

	final MyBiddingActivity activity;
	
	MyBiddingActiveItemClickListener(MyBiddingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String bidId = activity.biddingAdapter.getBean(position).getId();
		activity.openDetail(bidId);
	}
	
}
