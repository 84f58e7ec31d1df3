/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken): the OAuth2 access
 * token. parseAccessToken reads it from the authorisation values, isSessionValid says whether it
 * is still valid, getUid is the user id.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
	private String token = "";
	private String uid = "";
	/** Absolute expiry time in milliseconds; 0 when unknown. */
	private long expiresTime;

	/**
	 * Never null: missing values leave the token empty, and an empty token is not valid.
	 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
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
	 * A non-empty token that has not expired.
	 */
	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime != 0
				&& System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
