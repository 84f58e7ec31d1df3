/*
 * Connects the list's paging calls to loadPage. loadMore clears reset so rows are appended.
 * refresh sets reset and returns pageIndex to 0, so WalletDetailLoadCallback clears dataList
 * first.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.base.DataLoadCallback;

class WalletDetailRefreshCallback implements DataLoadCallback{

    final WalletDetailActivity activity;

    WalletDetailRefreshCallback(WalletDetailActivity wallet){
        this.activity = wallet;
    }


    @Override
    public void loadMore() {
        activity.reset = false;
        activity.loadPage();
    }

    @Override
    public void refresh() {
        activity.reset = true;
        activity.pageIndex=0;
        activity.loadPage();
    }
}
