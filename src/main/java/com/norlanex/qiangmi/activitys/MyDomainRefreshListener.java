/*
 * Pull-list callbacks for the domain list. loadMore keeps the existing rows by clearing
 * refreshing, while refresh resets pageIndex to 0 and sets refreshing before calling loadPage.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class MyDomainRefreshListener implements DataLoadCallback {

	final MyDomainActivity activity;
	
	MyDomainRefreshListener(MyDomainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void loadMore() {
		
		activity.refreshing = false;
		activity.loadPage();
	}

	@Override
	public void refresh() {
		activity.pageIndex = 0;
		activity.refreshing = true;
		activity.loadPage();
	}
	
}
