package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

// 微博登陆
class LoginOptionOneClick implements OnClickListener {

	final LoginActivity activity;

	LoginOptionOneClick(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts Weibo login.
		activity.loginWithWeibo();
	}
}
