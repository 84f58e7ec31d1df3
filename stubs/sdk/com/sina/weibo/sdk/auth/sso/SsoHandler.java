/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). authorize authorises
 * in-process:
 * no Weibo client or web page is opened; LocalWeibo issues a token for the app key and the
 * listener gets its values on the main thread.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.LocalWeibo;

public class SsoHandler {
	private final Activity activity;
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.activity = activity;
		this.weiboAuth = weiboAuth;
	}

	/**
	 * The listener gets access_token, expires_in and uid, or a WeiboException when the
	 * app key is missing.
	 */
	public void authorize(final WeiboAuthListener listener) {
		final String appKey = weiboAuth.getAuthInfo().getAppKey();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(appKey)) {
					listener.onWeiboException(new WeiboException("应用未登记"));
					return;
				}
				Bundle values = LocalWeibo.authorize(appKey);
				listener.onComplete(values);
			}
		});
	}

	/**
	 * No activity is started for a result here, so there is never a result to
	 * take over.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
