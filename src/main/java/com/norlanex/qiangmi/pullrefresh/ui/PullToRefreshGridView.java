package com.norlanex.qiangmi.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 可下拉刷新、滚动到底加载更多的 GridView
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> implements
		AbsListView.OnScrollListener {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshableView.setOnScrollListener(this);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		return new GridView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		return refreshableView.getCount() == 0 || (refreshableView.getFirstVisiblePosition() == 0
				&& refreshableView.getChildAt(0) != null && refreshableView.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullUp() {
		int count = refreshableView.getCount();
		return count > 0 && refreshableView.getLastVisiblePosition() >= count - 1;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (scrollLoadEnabled && totalItemCount > 0 && isReadyForPullUp()) {
			pullUpToLoad();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
