/*
 * Receives the QQ auth response, parses it into a User with User.parseQQ, and shows a toast with
 * the user's name and a login-success message. The parsed user is not stored here.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Context;

import com.norlanex.qiangmi.shareplatform.TencentProxy.BaseQQUiListener;
import com.norlanex.qiangmi.shareplatform.weibo.User;
import com.norlanex.qiangmi.utils.ToastUtil;

import org.json.JSONObject;

class LoginQQUiListener extends BaseQQUiListener {

	final LoginActivity activity;

	LoginQQUiListener(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void saveAuthResponse(JSONObject object) {
		User user = User.parseQQ(activity, object);
		// A null name shows as "null"; a null user throws.
		ToastUtil.showShort(activity, user.name + "登陆成功");
	}
}
