/*
 * Stand-in for the Tencent QQ open SDK: the user-info request (class a in the SDK's package, a_2
 * in the app's code). a(b) answers in-process, on the main thread: for a valid session the
 * listener gets {"ret": 0, "nickname"} for that session's user, otherwise an error.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
	private final QQToken token;

	public a_2(Context context, QQToken token) {
		this.token = token;
	}

	/**
	 * getUserInfo. The nickname is made from the session's openid.
	 */
	public void a(final b listener) {
		final boolean valid = token != null && token.isSessionValid();
		final String openId = valid ? token.d() : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!valid) {
					listener.a(new d("未登录或登录已过期"));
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
				listener.a(user);
			}
		});
	}
}
