/*
 * Pull-list callbacks for the bidding screen. refresh resets only the current tab's page index
 * before setting refreshing and reloading, so the other tab keeps its page.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class MyBiddingRefreshListener implements DataLoadCallback {

	final MyBiddingActivity activity;
	
	MyBiddingRefreshListener(MyBiddingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void loadMore() {
		activity.refreshing = false;
		activity.loadData();
	}

	@Override
	public void refresh() {
		activity.pageIndex[activity.currentTab] = 0;
		activity.refreshing = true;
		activity.loadData();
	}
	
}
