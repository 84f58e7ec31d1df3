package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

/** 
* @ClassName: LoginOptionThreeClick 
* @Description: 微信登陆
*/
class LoginOptionThreeClick implements OnClickListener {

	final LoginActivity activity;

	LoginOptionThreeClick(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts the WeChat login flow.
		activity.loginWithWeChat();

	}

}
