package com.norlanex.qiangmi.definedview;

import android.os.AsyncTask;

/**
 * Calls the listener off the main thread, then updates the grid and refresh state on it.
 */
class PullGridLoadTask extends AsyncTask<Object, Object, Object> {
	final PullGridView gridView;

	PullGridLoadTask(PullGridView pullGridView) {
		this.gridView = pullGridView;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// onRefresh and onLoadMore run on the background thread, so they must not touch views.
		if (gridView.refreshing) {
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

		if (gridView.refreshing) {
			gridView.refreshGrid.onPullDownRefreshComplete();
		} else {
			gridView.refreshGrid.onPullUpRefreshComplete();
		}

		// hasMoreData is read only after the listener has finished.
		gridView.refreshGrid.setHasMoreData(gridView.hasMoreData);
		/** 更新刷新时间 */
		gridView.updateLastRefreshTime();

		super.onPostExecute(result);
	}
}
