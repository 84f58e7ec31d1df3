/*
 * Stand-in for the Sina Weibo SDK: the SSO handler (shortened name a). a(d) authorises in-process:
 * no Weibo client or web page is opened; LocalWeibo issues a token for the app key and the
 * listener gets its values on the main thread.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.LocalWeibo;

public class a {
	private final Activity activity;
	private final b weiboAuth;

	public a(Activity activity, b weiboAuth) {
		this.activity = activity;
		this.weiboAuth = weiboAuth;
	}

	/**
	 * authorize: the listener gets access_token, expires_in and uid, or a WeiboException when the
	 * app key is missing.
	 */
	public void a(final d listener) {
		final String appKey = weiboAuth.getAuthInfo().getAppKey();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(appKey)) {
					listener.a(new WeiboException("应用未登记"));
					return;
				}
				Bundle values = LocalWeibo.authorize(appKey);
				listener.a(values);
			}
		});
	}

	/**
	 * authorizeCallBack: no activity is started for a result here, so there is never a result to
	 * take over.
	 */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
