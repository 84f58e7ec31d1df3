package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingAddPriceClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingAddPriceClickListener(BiddingDetaiActivity biddingDetai){
        this.activity = biddingDetai;
    }


    @Override
    public void onClick(View v) {
        if (activity.canBid) {
            double newPrice;
            try {
                newPrice = Double.valueOf(activity.maxPriceInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // An empty field or a lone dot has no price to add to.
                return;
            }
            if(activity.isRmb) {
                // For example, input "100" with an increment of 10 gives floorPrice 110.0.
                activity.floorPrice = newPrice + activity.biddingDetail.getJiafu();
                activity.meiyuanText.setVisibility(View.GONE);
            }else {
                activity.floorPrice = newPrice + activity.biddingDetail.getJiafud();
                activity.meiyuanText.setVisibility(View.VISIBLE);
                // With floorPrice 105 and a rate of 6.5, 1 + 682.5 is 683.5, which the int cast
                // cuts to 683, giving "(≈683)元".
                activity.moneyText.setText("(≈" + (int) (1 + activity.floorPrice * activity.biddingDetail.getQmhuilv()) + ")元");
            }
            // The cast drops any fraction: 100.5 plus 10 is written back as "110", while
            // floorPrice keeps 110.5.
            activity.maxPriceInput.setText((int) activity.floorPrice+"");
        }
    }
}
