/*
 * Switches the price field back to automatic pricing on tap. The pending refresh is cancelled
 * before the immediate reload, so that reload does not run alongside an already queued timed one.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;

class BiddingPriceRefreshClickListener implements View.OnClickListener{

    final BiddingDetaiActivity activity;

    BiddingPriceRefreshClickListener(BiddingDetaiActivity bidDetail){
        this.activity = bidDetail;
    }

    @Override
    public void onClick(View v) {
        activity.maxPriceInput.setCursorVisible(false);// 失去焦点
        activity.handler.removeMessages(BiddingDetaiActivity.REFRESH_MESSAGE);// 停止价格刷新
        activity.autoPrice = true; // 更改用户偏好为自动出价
        activity.loadDetail(true); // 刷新一次价格
    }
}
