/*
 * Click handler for the list's error overlay. It hides the overlay, then sends the user to login
 * if the load callback set loginExpired, or otherwise retries by refreshing the list.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MoreAskListLoginClickListener implements OnClickListener {

	final MoreAskListActivity activity;
	
	MoreAskListLoginClickListener(MoreAskListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadingHelper.hide();
		if (activity.loginExpired) {
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("source", 1);
			activity.startActivity(intent);
		}
		else {
			activity.pullListView.refreshNow();
		}
	}
	
}
