/*
 * Handles a click on the wait-domain screen's loading message. It hides domainLoader, then either
 * opens login or calls refreshNow on domainList.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 登录
 * 
 */
class MyWaitDomainLoginClickListener implements
		View.OnClickListener {
	final MyWaitDomainActivity activity;

	MyWaitDomainLoginClickListener(MyWaitDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.domainLoader.hide();

		// loginExpired decides between opening login with source 1 and reloading the list.
		if (activity.loginExpired) {
			// 重新登录
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			// Source 1 is the same extra value that the other screens' login listeners pass.
			intent.putExtra("source", 1);
			activity.startActivity(intent);
		} else {
			activity.domainList.refreshNow();
		}
	}
}
