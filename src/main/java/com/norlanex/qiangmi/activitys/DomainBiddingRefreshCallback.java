/*
 * Drives paging for the domain-bidding list. refresh resets pageIndex to 0 and sets refreshEnabled
 * so the reply replaces the rows; loadMore clears the flag so the next page is appended.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class DomainBiddingRefreshCallback implements DataLoadCallback {

	final DomainBiddingActivity activity;

	DomainBiddingRefreshCallback(DomainBiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore() {
		activity.refreshEnabled = false;
		activity.loadPage();

	}

	@Override
	public void refresh() {
		activity.pageIndex = 0;
		activity.refreshEnabled = true;
		activity.loadPage();

	}
}
