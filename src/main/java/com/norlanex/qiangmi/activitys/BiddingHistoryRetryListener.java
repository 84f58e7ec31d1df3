/*
 * Retry handler for the bidding history screen: it hides the refresh helper's message, then asks
 * the list to refresh once.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingHistoryRetryListener implements View.OnClickListener{

    final BiddingHostoryActivity activity;

    BiddingHistoryRetryListener(BiddingHostoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshHelper.hide();
        activity.listView.refreshNow();// 刷新一次
    }
}
