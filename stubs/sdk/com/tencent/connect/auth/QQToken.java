/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.connect.auth.QQToken): the session of one
 * client; the app never names the type. getOpenId() is the openid. The client fills it on login
 * and empties it on logout.
 */
package com.tencent.connect.auth;

public class QQToken {
	private String openId;
	private String accessToken;
	/** Absolute expiry time in milliseconds; 0 when there is no session. */
	private long expiresTime;

	public QQToken() {
	}

	/**
	 * Null when there is no session.
	 */
	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setSession(String openId, String accessToken, long expiresTime) {
		this.openId = openId;
		this.accessToken = accessToken;
		this.expiresTime = expiresTime;
	}

	/**
	 * A token and openid are held and have not expired.
	 */
	public boolean isSessionValid() {
		return accessToken != null && openId != null && System.currentTimeMillis() < expiresTime;
	}
}
