/*
 * Stand-in for the Sina Weibo SDK: the authorisation entry (shortened name b), binding the app's
 * registration to a context for the SSO handler.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

public class b {
	private final Context context;
	private final c authInfo;

	public b(Context context, c authInfo) {
		this.context = context;
		this.authInfo = authInfo;
	}

	public c getAuthInfo() {
		return authInfo;
	}
}
