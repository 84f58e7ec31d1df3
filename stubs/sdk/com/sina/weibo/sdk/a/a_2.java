/*
 * Stand-in for the Sina Weibo SDK: the OAuth2 access token (class a in the SDK's package, a_2 in
 * the app's code). a(Bundle) reads it from the authorisation values, a() says whether it is still
 * valid, b() is the user id.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class a_2 {
	private String token = "";
	private String uid = "";
	/** Absolute expiry time in milliseconds; 0 when unknown. */
	private long expiresTime;

	/**
	 * Never null: missing values leave the token empty, and an empty token is not valid.
	 */
	public static a_2 a(Bundle values) {
		a_2 accessToken = new a_2();
		if (values != null) {
			accessToken.token = values.getString("access_token", "");
			accessToken.uid = values.getString("uid", "");
			String expiresIn = values.getString("expires_in");
			try {
				if (!TextUtils.isEmpty(expiresIn) && Long.parseLong(expiresIn) > 0) {
					accessToken.expiresTime = System.currentTimeMillis()
							+ Long.parseLong(expiresIn) * 1000L;
				}
			} catch (NumberFormatException e) {
				accessToken.expiresTime = 0;
			}
		}
		return accessToken;
	}

	/**
	 * isSessionValid: a non-empty token that has not expired.
	 */
	public boolean a() {
		return !TextUtils.isEmpty(token) && expiresTime != 0
				&& System.currentTimeMillis() < expiresTime;
	}

	/**
	 * getUid.
	 */
	public String b() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
