/*
 * Maps list refresh to pageIndex 0 with firstLoad set so the rows are replaced, and load more to
 * firstLoad false so the page is appended.
 */
package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.base.DataLoadCallback;

class PagingRefreshListener implements DataLoadCallback {

	final HomeFragment fragment;

	PagingRefreshListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void loadMore() {
		this.fragment.firstLoad = false;
		this.fragment.loadPageData();
	}

	@Override
	public void refresh() {
		this.fragment.pageIndex = 0;
		this.fragment.firstLoad = true;
		this.fragment.loadPageData();
	}
}
