/*
 * Click handler for the bidding screen's error overlay. It hides the overlay, then starts login if
 * loginExpired is set; otherwise it refreshes the current tab's list, with any tab other than 0
 * refreshing the ended list.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyBiddingLoginClickListener implements OnClickListener {

	final MyBiddingActivity activity;
	
	MyBiddingLoginClickListener(MyBiddingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadingHelper.hide();
		if (activity.loginExpired){
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("source", 1);
			activity.startActivity(intent);
		}
		else {
			if (activity.currentTab == 0){
				activity.biddingListView.refreshNow();
			}
			else {
				activity.endedListView.refreshNow();
			}
		}
	}
	
}
