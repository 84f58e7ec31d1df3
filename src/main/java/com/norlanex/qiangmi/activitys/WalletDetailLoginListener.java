/*
 * Handles a tap on the loading helper's message. It hides the message and then either sends the
 * user to login or refreshes the list. Before opening login it registers the activity on
 * LoginActivity.eventBus, so the activity can receive what LoginActivity posts.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class WalletDetailLoginListener implements View.OnClickListener {

    final WalletDetailActivity activity;

    WalletDetailLoginListener(WalletDetailActivity wallet){
        this.activity = wallet;
    }

    @Override
    public void onClick(View v) {
        activity.loadingHelper.hide();
        if (activity.needLogin) {
            LoginActivity.eventBus.register(activity);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("source", 1);
            activity.startActivity(intent);
        } else {
            activity.listView.refreshNow();
        }
    }
}
