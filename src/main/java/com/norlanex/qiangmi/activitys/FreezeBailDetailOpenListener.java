/*
 * Opens FreezeBailDetailActivity from the wallet screen when tapped, with no extras; it behaves
 * exactly like FreezeBailDetailClickListener.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class FreezeBailDetailOpenListener implements View.OnClickListener {

    final WalletActivity activity;

    FreezeBailDetailOpenListener(WalletActivity wallet){
        this.activity = wallet;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FreezeBailDetailActivity.class);
        activity.startActivity(intent);
    }
}
