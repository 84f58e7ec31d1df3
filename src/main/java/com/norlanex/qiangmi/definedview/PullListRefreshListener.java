/*
 * Starts a PullListLoadTask for each pull after setting the shared direction flag: true for
 * pull-down refresh, false for pull-up load-more.
 */
package com.norlanex.qiangmi.definedview;

import android.util.Log;

import com.norlanex.qiangmi.pullrefresh.ui.OnPullRefreshListener;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshBase;

class PullListRefreshListener implements OnPullRefreshListener {
	final PullListView listView;

	PullListRefreshListener(PullListView pullListView) {
		this.listView = pullListView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		// Logs the flag as the previous pull left it, before it is set.
		Log.d("devtag", "isDown==" + listView.refreshing);
		listView.refreshing = true;
		new PullListLoadTask(listView).execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		listView.refreshing = false;

		// This log is written after the flag is set, so it always shows false.
		Log.d("devtag", "isDown==" + listView.refreshing);
		new PullListLoadTask(listView).execute();
	}
}
