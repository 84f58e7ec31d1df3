/*
 * Handles the result of a bidding-detail load, where result[0] is the success flag and result[1] a
 * Response. On success the first data item becomes biddingDetail and is bound to the screen. While
 * autoPrice is set, a REFRESH_MESSAGE is queued to arrive 10000 ms (10 s) later.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.Response;

class BiddingDetailLoadCallback implements com.norlanex.qiangmi.api.Callback{

    final BiddingDetaiActivity activity;

    BiddingDetailLoadCallback(BiddingDetaiActivity bidDetail){
        this.activity = bidDetail;
    }

    @Override
    public void onResult(Object... result) {
        boolean success = (Boolean) result[0];
        if (success) {
            activity.response = (Response) result[1];
            // A null or empty response leaves the previous biddingDetail and the screen as they
            // were.
            if (activity.response != null && activity.response.getData().size() > 0) {
                activity.biddingDetail = (BiddingDetailBean) activity.response.getData().get(0);
                activity.bindDetail(activity.biddingDetail);
            }

            // 刷新竞拍价格
            if (activity.autoPrice)
                activity.handler.sendEmptyMessageDelayed(BiddingDetaiActivity.REFRESH_MESSAGE,
                        10000);
        }
        // The loading dialog is closed whether the load succeeded or failed, so a failed load
        // never leaves it open.
        if (activity.loadingDialog != null
                && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
