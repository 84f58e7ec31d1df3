package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens the bundled auction rules page; islocal tells WebActivity the url is a local asset.
 */
class AuctionRulesClickListener implements View.OnClickListener{
    final BiddingDetaiActivity activity;
    AuctionRulesClickListener(BiddingDetaiActivity biddingDetail){
        this.activity = biddingDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "竞价规则");
        intent.putExtra("islocal", true);
        intent.putExtra("url", "file:///android_asset/AuctionRules.html");
        activity.startActivity(intent);
    }
}
