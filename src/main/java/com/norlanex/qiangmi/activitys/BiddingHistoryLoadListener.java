package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

/**
 * Paging hooks for the history list; both set refreshing before loadPage, because the response
 * callback reads it.
 */
class BiddingHistoryLoadListener implements DataLoadCallback {

	final BiddingHostoryActivity activity;

	BiddingHistoryLoadListener(BiddingHostoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore() {
		// Next page: refreshing false makes the result append rows instead of replacing them.
		activity.refreshing = false;
		// Any message view is hidden before the next page loads, so it does not cover the appended
		// rows.
		activity.refreshHelper.hide();
		activity.loadPage();

	}

	@Override
	public void refresh() {
		// Refresh: paging restarts and the result clears the old rows.
		activity.refreshing = true;
		activity.pageIndex = 0;
		activity.loadPage();

	}
}
