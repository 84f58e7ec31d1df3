/*
 * Keeps floorPrice in step with the price field as it is edited, and only afterTextChanged does
 * work. Valid text sets floorPrice and toggles the dollar label. Non-RMB prices also refresh the
 * yuan estimate.
 */
package com.norlanex.qiangmi.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BiddingPriceWatcher implements TextWatcher{

    final BiddingDetaiActivity activity;

    BiddingPriceWatcher(BiddingDetaiActivity biddingDetai){
        this.activity = biddingDetai;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newPriceStr = s.toString();
        // Text that is not a number, such as "" or ".", throws and is ignored, so floorPrice keeps
        // its last valid value.
        try {double newPrice = Double.valueOf(newPriceStr);
            activity.floorPrice = newPrice;
            if(activity.isRmb) {
                activity.meiyuanText.setVisibility(View.GONE);
            }else {
                activity.meiyuanText.setVisibility(View.VISIBLE);
                // Typing "200" with a rate of 6.5 gives 1 + 1300 = 1301, shown as "(≈1301)元".
                activity.moneyText.setText("(≈" + (int) (1 + activity.floorPrice * activity.biddingDetail.getQmhuilv()) + ")元");
            }
        } catch (Exception e) {}

    }
}
