/*
 * Stand-in for the Sina Weibo SDK: the app's registration (shortened name c): app key, redirect
 * URL and scope, held for the authorisation.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

public class c {
	private final String appKey;
	private final String redirectUrl;
	private final String scope;

	public c(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}

	public String getAppKey() {
		return appKey;
	}
}
