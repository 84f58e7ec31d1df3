/*
 * Connects pull-to-refresh and load-more to loadPage. refreshEnabled tells the response handler
 * whether to clear items before appending the new page.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

/**
 * @ClassName: DomainOrderLoadListener
 * @Description: 列表上拉下拉加载监听
 * 
 */
class DomainOrderLoadListener implements DataLoadCallback {

	final DomainOrderActivity activity;

	DomainOrderLoadListener(DomainOrderActivity activity) {
		this.activity = activity;
	}

	public void loadMore() {
		activity.refreshEnabled = false;
		activity.loadPage();
	}

	public void refresh() {
		// Refresh restarts paging at index 0, while loadMore leaves pageIndex as it is.
		activity.pageIndex = 0;
		activity.refreshEnabled = true;
		activity.loadPage();
	}
}
