/*
 * PullToRefreshBase calls these for a pull-down refresh or a load-more, passing itself.
 */
package com.norlanex.qiangmi.pullrefresh.ui;

/**
 * 下拉刷新、上拉加载的回调
 */
public interface OnPullRefreshListener {
	public void onPullDownToRefresh(PullToRefreshBase refreshView);

	public void onPullUpToRefresh(PullToRefreshBase refreshView);
}
