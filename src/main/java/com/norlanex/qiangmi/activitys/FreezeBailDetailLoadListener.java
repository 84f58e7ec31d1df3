/*
 * Connects pull-to-refresh and load-more to loadPage for the freeze detail list. The refreshing
 * flag tells the response handler whether to clear the old rows first.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

/**
 * @ClassName: FreezeBailDetailLoadListener
 * @Description: 列表上拉下拉加载监听
 * 
 */
class FreezeBailDetailLoadListener implements DataLoadCallback {

	final FreezeBailDetailActivity activity;

	FreezeBailDetailLoadListener(FreezeBailDetailActivity activity) {

		this.activity = activity;
	}

	public void loadMore() {

		activity.refreshing = false;
		activity.loadPage();
	}

	public void refresh() {
		activity.refreshing = true;// 刷新
		// Refresh resets paging to page 0, while loadMore leaves pageIndex unchanged.
		activity.pageIndex = 0;
		activity.loadPage();
	}
}
