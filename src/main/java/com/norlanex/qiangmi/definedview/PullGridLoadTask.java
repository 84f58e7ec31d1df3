/*
 * Runs a pull grid's refresh or load-more callback off the UI thread. Then, on the UI thread, it
 * redraws the grid and ends the matching pull state.
 */
package com.norlanex.qiangmi.definedview;

import android.os.AsyncTask;

class PullGridLoadTask extends AsyncTask<Object, Object, Object> {
	final PullGridView gridView;
	// The pull direction when the task was made; a later pull changes the grid's flag, not this.
	final boolean refreshing;

	PullGridLoadTask(PullGridView pullGridView) {
		this.gridView = pullGridView;
		this.refreshing = pullGridView.refreshing;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The listener runs on the background thread, so it must not touch views.
		if (refreshing) {
			if (gridView.listener != null) {
				gridView.listener.refresh();
			}
		} else {
			if (gridView.listener != null) {
				gridView.listener.loadMore();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		gridView.adapter.notifyDataSetChanged();

		// Only the pull direction this task served is completed; hasMoreData is then pushed to the
		// grid.
		if (refreshing) {
			gridView.refreshGrid.onPullDownRefreshComplete();
		} else {
			gridView.refreshGrid.onPullUpRefreshComplete();
		}

		gridView.refreshGrid.setHasMoreData(gridView.hasMoreData);
		/** 更新刷新时间 */
		gridView.updateLastRefreshTime();

		super.onPostExecute(result);
	}
}
