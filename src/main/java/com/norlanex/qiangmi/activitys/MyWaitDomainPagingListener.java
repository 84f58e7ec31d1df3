/*
 * Drives paging of the waiting-domain list: refresh resets the page index to zero and marks the
 * load as a refresh, while loadMore continues from the current page.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class MyWaitDomainPagingListener implements DataLoadCallback {

	final MyWaitDomainActivity outer;
	
	MyWaitDomainPagingListener(MyWaitDomainActivity outer){
		this.outer = outer;
	}
	@Override
	public void loadMore() {
		outer.refreshing = false;
		outer.loadNextPage();
	}

	@Override
	public void refresh() {
		outer.pageIndex = 0;
		outer.refreshing = true;
		outer.loadNextPage();
	}
}
