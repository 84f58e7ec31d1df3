/*
 * Starts WeChat login by calling loginWithWeChat on the login activity; the tapped view itself is
 * not used.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.view.View.OnClickListener;

/** 
* @ClassName: LoginWeChatClick 
* @Description: 微信登陆
*/
class LoginWeChatClick implements OnClickListener {

	final LoginActivity activity;

	LoginWeChatClick(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginWithWeChat();

	}

}
