package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens the 冻结保证金 page from the bidding detail's deposit row.
 */
class BiddingDepositClickListener implements View.OnClickListener{
    final BiddingDetaiActivity activity;
    BiddingDepositClickListener(BiddingDetaiActivity biddingDetail){
        this.activity = biddingDetail;
    }

    @Override
    public void onClick(View v) {
        // Starts FreezeBailActivity with no extras, so that page gets nothing from the bidding
        // detail.
        activity.startActivity(new Intent(activity, FreezeBailActivity.class));
    }
}
