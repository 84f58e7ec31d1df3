/*
 * Turns pull gestures into data loads. Each direction sets the view's refreshing flag and then
 * starts a new DataLoadTask, which reads the flag to choose refresh or loadMore.
 */
package com.norlanex.qiangmi.base;

import com.norlanex.qiangmi.pullrefresh.ui.OnPullRefreshListener;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshBase;

class RefreshListViewListener implements OnPullRefreshListener {
    final RefreshBaseListView view;

    RefreshListViewListener(RefreshBaseListView refreshBaseListView) {
        this.view = refreshBaseListView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Set before execute so the background work sees the right mode; loads that overlap share
        // this one flag.
        view.refreshing = true;
        new DataLoadTask(view).execute(new Object[0]);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        view.refreshing = false;
        new DataLoadTask(view).execute(new Object[0]);
    }
}
