/*
 * Starts Weibo login by calling loginWithWeibo on the login activity when tapped.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

// 微博登陆
class LoginWeiboClick implements OnClickListener {

	final LoginActivity activity;

	LoginWeiboClick(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginWithWeibo();
	}
}
