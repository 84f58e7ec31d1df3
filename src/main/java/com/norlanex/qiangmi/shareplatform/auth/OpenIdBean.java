/*
 * Holds the WeChat authorisation strings without getters; AccountManager.saveOpenIdToken, in the
 * same package, reads the fields directly into the WeChat store.
 */
package com.norlanex.qiangmi.shareplatform.auth;

/**
 * 微信授权返回的凭证。
 */
public class OpenIdBean {
	String accessToken;
	String expiresIn;
	String refreshToken;
	String openId;
	String scope;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
}
