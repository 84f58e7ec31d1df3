package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingPriceFocusListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingPriceFocusListener(BiddingDetaiActivity bidDetail){
        this.activity = bidDetail;
    }

    /**
     * Goes back to automatic price tracking and loads the price at once.
     */
    @Override
    public void onClick(View v) {
        activity.maxPriceInput.setCursorVisible(false);// 失去焦点
        activity.handler.removeMessages(1);// 停止价格刷新
        activity.useFloorPrice = true; // 更改用户偏好为自动出价
        activity.loadDetail(true); // 刷新一次价格
    }
}
