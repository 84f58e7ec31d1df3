/*
 * Opens a RemindeHour built from the detail activity on each tap, registering that same activity
 * as its listener.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

import com.norlanex.qiangmi.definedview.RemindeHour;

class BiddingRemindClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingRemindClickListener(BiddingDetaiActivity bidDetail){

        this.activity = bidDetail;
    }


    @Override
    public void onClick(View v) {
        new RemindeHour(activity).setListener(activity);

    }
}
