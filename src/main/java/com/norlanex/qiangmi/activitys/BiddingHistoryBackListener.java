package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingHistoryBackListener implements View.OnClickListener{

    final BiddingHostoryActivity activity;

    BiddingHistoryBackListener(BiddingHostoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    /**
     * Ends any load-more in progress, then refreshes the history list.
     */
    @Override
    public void onClick(View v) {
        activity.refreshHelper.hide();
        activity.listView.refreshNow();// 刷新一次
    }
}
