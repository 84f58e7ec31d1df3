/*
 * Opens the detail screen for a tapped row of the ended bids list. It reads the row's id from
 * endedAdapter by position and passes it to the activity's openDetail.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MyBiddingEndedItemClickListener implements OnItemClickListener{
	
	final MyBiddingActivity activity;
	
	MyBiddingEndedItemClickListener(MyBiddingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String bidId = activity.endedAdapter.getBean(position).getId();
		activity.openDetail(bidId);
	}
	
}
