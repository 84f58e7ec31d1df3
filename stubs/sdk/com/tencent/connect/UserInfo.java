/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.connect.UserInfo): the user-info request.
 * getUserInfo answers in-process, on the main thread: for a valid session the
 * listener gets {"ret": 0, "nickname"} for that session's user, otherwise an error.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	/**
	 * The nickname is made from the session's openid.
	 */
	public void getUserInfo(final IUiListener listener) {
		final boolean valid = token != null && token.isSessionValid();
		final String openId = valid ? token.getOpenId() : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!valid) {
					listener.onError(new UiError("未登录或登录已过期"));
					return;
				}
				JSONObject user = new JSONObject();
				try {
					user.put("ret", 0);
					user.put("msg", "");
					user.put("nickname", "QQ用户" + openId.substring(openId.length() - 6));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				listener.onComplete(user);
			}
		});
	}
}
