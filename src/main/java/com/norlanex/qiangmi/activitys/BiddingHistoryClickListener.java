/*
 * Opens BiddingHostoryActivity for the bidding shown on the detail screen, passing biddingId under
 * the "id" extra.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class BiddingHistoryClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingHistoryClickListener(BiddingDetaiActivity bidDetail){
        this.activity = bidDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BiddingHostoryActivity.class);
        intent.putExtra("id", activity.biddingId);
        activity.startActivity(intent);
    }
}
