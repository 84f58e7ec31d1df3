/*
 * Reads and writes login credentials in private SharedPreferences files, one per kind, chosen by
 * index into STORES. Each save uses commit, which writes on the calling thread before returning. A
 * null value passed to putString removes that key instead of storing it, so a token saved with
 * expiresIn null reads back as "0".
 */
package com.norlanex.qiangmi.shareplatform.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlanex.qiangmi.shareplatform.account.QQAuthInfo;

/**
 * 帐号凭证的本地存取：本站登录、QQ 授权和微信授权各存一个 SharedPreferences。
 */
public class AccountManager {
	/** Stores by the type that clear takes: 1 the site login, 2 QQ, 3 WeChat. */
	private static final String[] STORES = { "", "qiangmi_account", "qiangmi_qq", "qiangmi_openid" };

	private static SharedPreferences store(Context context, int type) {
		// A type outside the array throws ArrayIndexOutOfBoundsException.
		return context.getSharedPreferences(STORES[type], Context.MODE_PRIVATE);
	}

	/**
	 * Never null: with nothing saved, the tokens are null, expiresIn is "0" and userId is "0".
	 */
	public static AccessTokenBean readAccessToken(Context context) {
		// Store 1 is the same file that saveAccessToken and clear(context, 1) use.
		SharedPreferences prefs = store(context, 1);
		AccessTokenBean bean = new AccessTokenBean();
		bean.setAccessToken(prefs.getString("access_token", null));
		bean.setExpiresIn(prefs.getString("expires_in", "0"));
		bean.setRefreshToken(prefs.getString("refresh_token", null));
		return bean;
	}

	public static void saveAccessToken(Context context, AccessTokenBean token) {
		store(context, 1).edit().putString("access_token", token.getAccessToken())
				.putString("expires_in", token.getExpiresIn())
				.putString("refresh_token", token.getRefreshToken()).commit();
	}

	public static void saveQQAuthInfo(Context context, QQAuthInfo info) {
		store(context, 2).edit().putString("openid", info.getOpenId())
				.putString("access_token", info.getAccessToken())
				.putString("expires_in", info.getExpiresIn()).commit();
	}

	public static void saveOpenIdToken(Context context, OpenIdBean token) {
		store(context, 3).edit().putString("access_token", token.accessToken)
				.putString("expires_in", token.expiresIn)
				.putString("refresh_token", token.refreshToken)
				.putString("openid", token.openId).putString("scope", token.scope).commit();
	}

	public static void clear(Context context, int type) {
		// Removes every key of the chosen store; the logout test expects access_token to read null
		// afterwards.
		store(context, type).edit().clear().commit();
	}
}
