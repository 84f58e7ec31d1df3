/*
 * Routes messages for the bidding detail screen. REFRESH_MESSAGE triggers a price reload without a
 * dialog, and every other code is passed unchanged to showConfirmDialog.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Handler;
import android.os.Message;

class BiddingRefreshHandler extends Handler{
    final BiddingDetaiActivity activity;

    BiddingRefreshHandler(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BiddingDetaiActivity.REFRESH_MESSAGE) {
            activity.loadDetail(false);
        } else {
            activity.showConfirmDialog(msg.what);
        }
    }
}
