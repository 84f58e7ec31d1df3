/*
 * Switches to manual pricing as soon as the price field is touched. Cancelling the queued refresh
 * keeps a timed reload from overwriting what the user types.
 */
package com.norlanex.qiangmi.activitys;

import android.view.MotionEvent;
import android.view.View;

class BiddingPriceTouchListener implements View.OnTouchListener {

    final BiddingDetaiActivity activity;

    BiddingPriceTouchListener(BiddingDetaiActivity bidDetail){
        this.activity = bidDetail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.handler.removeMessages(BiddingDetaiActivity.REFRESH_MESSAGE);
        activity.autoPrice = false;
        activity.maxPriceInput.setCursorVisible(true);
        // Returning false leaves the event unconsumed, so the field still gets focus and the
        // keyboard as usual.
        return false;
    }
}
