/*
 * Copies the index of the first visible row of HomeFragment's list into scrollPosition on every
 * scroll callback; changes of scroll state are ignored.
 */
package com.norlanex.qiangmi.home;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

	final HomeFragment fragment;

	ListScrollListener(HomeFragment fragment) {

		this.fragment = fragment;

	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		this.fragment.scrollPosition = firstVisibleItem;

	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
	}
}
