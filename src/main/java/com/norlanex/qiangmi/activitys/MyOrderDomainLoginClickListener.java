/*
 * Handles a click on the loading message. It hides the message, then opens login with source 1
 * when the data callback marked the login expired, or else refreshes the order list.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 登录
 * 
 */
class MyOrderDomainLoginClickListener implements
		View.OnClickListener {
	final MyOrderDomainActivity activity;

	MyOrderDomainLoginClickListener(MyOrderDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingHelper.hide();

		// loginExpired is set on return codes 110 or 111 and is not cleared here.
		if (activity.loginExpired) {
			// 重新登录
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("source", 1);
			activity.startActivity(intent);
		} else {
			activity.orderListView.refreshNow();
		}
	}
}
