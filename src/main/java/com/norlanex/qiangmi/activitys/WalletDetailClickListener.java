/*
 * Opens WalletDetailActivity from the wallet screen when tapped, passing no extras.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class WalletDetailClickListener implements View.OnClickListener {

    final WalletActivity activity;

    WalletDetailClickListener(WalletActivity wallet) {
        this.activity = wallet;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WalletDetailActivity.class);
        activity.startActivity(intent);
    }
}
