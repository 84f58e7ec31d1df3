/*
 * Opens FreezeBailDetailActivity from the wallet screen when tapped, with no extras; it behaves
 * exactly like FreezeBailDetailOpenListener.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class FreezeBailDetailClickListener implements View.OnClickListener{

    final WalletActivity activity;

    FreezeBailDetailClickListener(WalletActivity wallet){
        this.activity=wallet;
    }



    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FreezeBailDetailActivity.class);
        activity.startActivity(intent);
    }
}
