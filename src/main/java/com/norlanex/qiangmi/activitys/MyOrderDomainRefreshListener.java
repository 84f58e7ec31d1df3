/*
 * Maps the list's refresh and load-more callbacks onto loadPage, setting refreshing so that the
 * data callback replaces or appends.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

/**
 * 更新监听
 * 
 */
class MyOrderDomainRefreshListener implements DataLoadCallback {
	final MyOrderDomainActivity activity;

	MyOrderDomainRefreshListener(MyOrderDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadMore() {
		activity.refreshing = false;
		activity.loadPage();

	}

	@Override
	public void refresh() {
		// Refresh resets pageIndex to 0 first, and load more leaves it unchanged.
		activity.pageIndex = 0;
		activity.refreshing = true;
		activity.loadPage();
	}
}
