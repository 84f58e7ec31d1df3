/*
 * AsyncTask that runs one list load. In the background it calls refresh or loadMore, chosen by the
 * view's refreshing flag. Back on the UI thread it then notifies the adapter, ends both pull
 * indicators, applies hasMoreData and stamps the update time.
 */
package com.norlanex.qiangmi.base;

import android.os.AsyncTask;

class DataLoadTask extends AsyncTask {
    final RefreshBaseListView view;

    DataLoadTask(RefreshBaseListView refreshBaseListView) {
        this.view = refreshBaseListView;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // RefreshListViewListener sets refreshing just before execute; with no callback set,
        // nothing loads, but the UI steps below still run.
        if (view.refreshing) {
            if (view.callback != null)
                view.callback.refresh();
        } else if (view.callback != null)
            view.callback.loadMore();
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Whatever refresh or loadMore changed in the adapter's data and in hasMoreData is applied
        // here on the UI thread.
        view.adapter.notifyDataSetChanged();
        // Both completions are called whichever direction ran, so neither indicator stays active.
        view.refreshListView.onPullDownRefreshComplete();
        view.refreshListView.onPullUpRefreshComplete();
        view.refreshListView.setHasMoreData(view.hasMoreData);
        view.updateLastUpdatedTime();
        super.onPostExecute(result);
    }
}
