/*
 * Receives the Weibo user parsed by BaseRequestListener and shows the user's name in a toast. A
 * null user is skipped silently, with no message.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Context;

import com.norlanex.qiangmi.shareplatform.WBProxy.BaseRequestListener;
import com.norlanex.qiangmi.shareplatform.weibo.User;
import com.norlanex.qiangmi.utils.ToastUtil;

class LoginWeiboRequestListener extends BaseRequestListener {

	final LoginActivity activity;

	LoginWeiboRequestListener(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onUserParsed(User user) {
		if (user != null) {
			ToastUtil.show(activity, user.name);
		}
	}
}
