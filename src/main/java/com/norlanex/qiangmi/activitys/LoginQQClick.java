/*
 * Starts the QQ login flow by calling loginWithTencent on the login activity when the button is
 * tapped.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

// QQ登陆
class LoginQQClick implements OnClickListener {

	final LoginActivity activity;

	LoginQQClick(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginWithTencent();
	}

}
