package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 加载提示点击：登录失效时跳转登录，否则重新加载
 * 
 */
class MyFocusDomainLoginClickListener implements View.OnClickListener {
	/**
	 * Handles a tap on the load prompt of the focus list.
	 */
	final MyFocusDomainActivity activity;

	MyFocusDomainLoginClickListener(MyFocusDomainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The prompt is hidden before either branch, so it does not stay over the reloading list
		// or the login screen.
		activity.loadingHelper.hide();

		// loginExpired is set by the data callback on return codes 110 or 111; it makes this
		// click open login with source 1 instead of reloading.
		if (activity.loginExpired) {
			// 重新登录
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			// LoginActivity receives source 1 from this caller.
			intent.putExtra("source", 1);
			activity.startActivity(intent);
		} else {
			// Only the list of the current tab is refreshed: 0 is all, 1 is active, 2 is ended.
			// Any other value does nothing.
			if (activity.currentTab == 0) {
				activity.allListView.refreshNow();
			} else if (activity.currentTab == 1) {
				activity.activeListView.refreshNow();
			} else if (activity.currentTab == 2) {
				activity.endedListView.refreshNow();
			}
		}
	}
}
