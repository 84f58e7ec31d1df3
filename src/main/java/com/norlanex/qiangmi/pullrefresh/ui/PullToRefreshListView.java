/*
 * Uses a plain ListView as the content and forwards scroll events to an optional outer listener
 * after the base class has checked for load-more.
 */
package com.norlanex.qiangmi.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可下拉刷新、滚动到底加载更多的 ListView；外部的滚动监听也会收到滚动事件。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	private AbsListView.OnScrollListener scrollListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// android.R.id.list is the id that list-based screens look up for their ListView.
		listView.setId(android.R.id.list);
		return listView;
	}

	/**
	 * The ListView's own scroll listener stays this view; the outer one is only stored and called
	 * from the two scroll methods.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Base first, so a load-more starts before the outer listener sees the scroll.
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
