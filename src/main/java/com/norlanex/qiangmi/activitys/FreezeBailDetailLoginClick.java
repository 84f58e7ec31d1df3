package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** 
 * @ClassName: FreezeBailDetailLoginClick 
 * @Description: 提示点击：登陆失效时去登陆，否则重新加载
 */
class FreezeBailDetailLoginClick implements OnClickListener {

	final FreezeBailDetailActivity activity;

	FreezeBailDetailLoginClick(FreezeBailDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dataLoader.hide();
		// loginExpired is set by the response handler on a login-expired result; then this goes to
		// login with source 1 instead of reloading.
		if (activity.loginExpired) {
			LoginActivity.eventBus.register(activity);
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("source", 1);

			activity.startActivity(intent);
		} else {
			activity.listView.refreshNow();
		}
	}
}
