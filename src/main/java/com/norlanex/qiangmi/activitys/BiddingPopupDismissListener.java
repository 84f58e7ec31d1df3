package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingPopupDismissListener implements View.OnClickListener {

    final BiddingDetaiActivity activity;

    BiddingPopupDismissListener(BiddingDetaiActivity detail){
        this.activity = detail;
    }

    /**
     * Closing the dialog sets enoughBalance back to true, so the top-up step is skipped on the next
     * submit.
     */
    @Override
    public void onClick(View v) {
        if(activity.confirmPopup.isShowing())
            activity.confirmPopup.dismissWithAnimation();
        if(activity.enoughBalance==false)
            activity.enoughBalance = true;
    }
}
