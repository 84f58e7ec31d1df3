/*
 * Opens ShareActivity for the current bidding, passing its domain as "name". biddingDetail must
 * have been loaded before the tap.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class BiddingShareClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingShareClickListener(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("name", activity.biddingDetail.getDomain());
        activity.startActivity(intent);
    }
}
