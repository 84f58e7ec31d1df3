/*
 * Holds the site login's tokens as strings; AccountManager.readAccessToken fills it from the
 * account store, and saveAccessToken writes back every field except userId.
 */
package com.norlanex.qiangmi.shareplatform.auth;

/**
 * 登录凭证：access_token、有效期、refresh_token 和用户 id。
 */
public class AccessTokenBean {
	private String accessToken;
	// Parsed with Long.parseLong by its readers, so it is never null.
	private String expiresIn = "0";
	private String refreshToken;
	/**
	 * No setter exists, so userId always reads "0".
	 */
	private String userId = "0";

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getUserId() {
		return userId;
	}
}
