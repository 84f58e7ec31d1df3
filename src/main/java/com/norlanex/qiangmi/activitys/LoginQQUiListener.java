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
		// String.valueOf shows "null" if name is null; a null user throws.
		ToastUtil.showShort(activity, new StringBuilder(String.valueOf(user.name)).append("登陆成功").toString());
	}
}
