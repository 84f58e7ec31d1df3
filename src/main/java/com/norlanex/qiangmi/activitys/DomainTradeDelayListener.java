/*
 * Load callback for the trade lists. Its loadMore and refresh only sleep for two seconds on the
 * calling thread and fetch nothing.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class DomainTradeDelayListener implements DataLoadCallback{
	final DomainTradeActivity activity;
	
	DomainTradeDelayListener(DomainTradeActivity activity){
		this.activity=activity;
	}
	@Override
	public void loadMore() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refresh() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
