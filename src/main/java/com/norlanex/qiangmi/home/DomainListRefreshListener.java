/*
 * Connects the list's refresh callbacks to RecommendFragment: refresh resets pageIndex to 0 and
 * sets firstLoad so the result replaces rows, while load more clears firstLoad so it appends.
 */
package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.base.DataLoadCallback;

class DomainListRefreshListener implements DataLoadCallback {

	final RecommendFragment fragment;

	DomainListRefreshListener(RecommendFragment recommendFragment) {
		this.fragment = recommendFragment;
	}

	@Override
	public void loadMore() {
		this.fragment.firstLoad = false;
		this.fragment.loadPage();
	}

	@Override
	public void refresh() {
		this.fragment.pageIndex = 0;
		this.fragment.firstLoad = true;
		this.fragment.loadPage();
	}
}
