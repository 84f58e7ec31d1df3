/*
 * Background task behind a pull-to-refresh list: it runs refresh or load-more, then resets the
 * pull state on the UI thread.
 */
package com.norlanex.qiangmi.definedview;

import android.os.AsyncTask;

public class PullListLoadTask extends AsyncTask<Object, Object, Object> {
	final PullListView listView;

	public PullListLoadTask(PullListView pullListView) {
		this.listView = pullListView;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The shared flag is read when the background work starts, so it takes the value set by
		// the latest pull.
		if (listView.refreshing) {
			if (listView.listener != null) {
				listView.listener.refresh();
			}
		} else {
			if (listView.listener != null) {
				listView.listener.loadMore();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Both directions are completed, because the task does not record which pull started it.
		listView.refreshList.onPullDownRefreshComplete();
		listView.refreshList.onPullUpRefreshComplete();

		listView.refreshList.setHasMoreData(listView.hasMoreData);
		/** 更新刷新时间 */
		listView.updateLastRefreshTime();

		super.onPostExecute(result);
	}
}
