package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class MoreAskListRefreshListener implements DataLoadCallback {

	final MoreAskListActivity activity;
	
	MoreAskListRefreshListener(MoreAskListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Load-more keeps existing rows (refreshing false), while refresh resets to page 0 and clears
	 * them.
	 */
	@Override
	public void loadMore() {
		
		activity.refreshing = false;
		activity.requestList();
	}

	@Override
	public void refresh() {
		
		activity.refreshing = true;
		activity.pageIndex = 0;
		activity.requestList();
	}
	
}
