/*
 * Retry handler: hides the data loader's message and asks the list view to refresh at once.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

class DomainBiddingRefreshClickListener implements View.OnClickListener {

	final DomainBiddingActivity activity;

	DomainBiddingRefreshClickListener(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dataLoader.hide();
		activity.listView.refreshNow();
	}
}
