/*
 * Opens the online top-up page in WebActivity, titled "网上充值" (online top-up). Unlike the top-up
 * branch of BiddingSubmitClickListener, it leaves the bidding balance flag alone.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class OnlinePayClickListener implements View.OnClickListener {

    final WalletActivity activity;

    OnlinePayClickListener(WalletActivity wallet){
        this.activity = wallet;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", "http://pay.example/OnlinePay.html");
        intent.putExtra("title", "网上充值");
        activity.startActivity(intent);
    }
}
