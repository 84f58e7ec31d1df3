/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.WeiboAuth): the authorisation entry,
 * binding the app's registration (AuthInfo) to a context for the SSO handler.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
	private final Context context;
	private final AuthInfo authInfo;

	public WeiboAuth(Context context, AuthInfo authInfo) {
		this.context = context;
		this.authInfo = authInfo;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	/**
	 * The app's registration: app key, redirect URL and scope, held for the authorisation.
	 */
	public static class AuthInfo {
		private final String appKey;
		private final String redirectUrl;
		private final String scope;

		public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
			this.appKey = appKey;
			this.redirectUrl = redirectUrl;
			this.scope = scope;
		}

		public String getAppKey() {
			return appKey;
		}
	}
}
