/*
 * Writes a Weibo token's uid, token string and expiry time into the qiangmi_weibo preferences with
 * a synchronous commit; a null context or token writes nothing.
 */
package com.norlanex.qiangmi.shareplatform.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博授权凭证的本地存储：uid、access_token 和到期时间存在 SharedPreferences 里。
 */
public class WeiboAuthStore {
	private static final String PREFS_NAME = "qiangmi_weibo";

	public static void saveAccessToken(Context context, Oauth2AccessToken token) {
		if (context == null || token == null) {
			return;
		}
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("uid", token.getUid())
				.putString("access_token", token.getToken())
				.putLong("expires_time", token.getExpiresTime()).commit();
	}
}
