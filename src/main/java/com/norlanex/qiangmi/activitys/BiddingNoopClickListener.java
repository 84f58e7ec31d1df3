/*
 * A click listener for the bidding detail screen whose onClick does nothing, so a click on its
 * view changes no state.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingNoopClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingNoopClickListener(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }

    @Override
    public void onClick(View v) {

    }
}
