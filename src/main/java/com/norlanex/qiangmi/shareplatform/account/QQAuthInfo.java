/*
 * Plain holder for the three strings a QQ authorisation yields, kept as given;
 * AccountManager.saveQQAuthInfo writes them to the QQ store under openid, access_token and
 * expires_in.
 */
package com.norlanex.qiangmi.shareplatform.account;

/**
 * QQ 授权返回的 openid、access_token 和有效期。
 */
public class QQAuthInfo {
	String openId;
	String accessToken;
	String expiresIn;

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getExpiresIn() {
		return expiresIn;
	}
}
