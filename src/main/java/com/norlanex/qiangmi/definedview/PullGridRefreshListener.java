package com.norlanex.qiangmi.definedview;

import com.norlanex.qiangmi.pullrefresh.ui.OnPullRefreshListener;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshBase;

/**
 * Records the pull direction before starting a load task that reads it.
 */
class PullGridRefreshListener implements OnPullRefreshListener {
	final PullGridView gridView;

	PullGridRefreshListener(PullGridView pullGridView) {
		this.gridView = pullGridView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		// Each task keeps the flag as it is set here, so overlapping pulls finish in their own
		// direction.
		gridView.refreshing = true;
		new PullGridLoadTask(gridView).execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		gridView.refreshing = false;
		new PullGridLoadTask(gridView).execute();
	}
}
