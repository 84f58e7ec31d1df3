/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent): the client. Everything answers
 * in-process, on the main thread, with no answer from QQ and no network: login opens a session
 * with an openid and access token made here, a QZone share is handed to QQ in an intent, and the
 * share and request calls report completion to their listeners.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class Tencent {
	/** Lifetime of a session, in seconds. */
	private static final long EXPIRES_IN = 90L * 24 * 3600;
	private static final SecureRandom RANDOM = new SecureRandom();

	private final QQToken token = new QQToken();
	/** The openid of this app's user; made on the first login and kept for later ones. */
	private String openId;

	private Tencent() {
	}

	/**
	 * Each call makes a new client with no session.
	 */
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/**
	 * Opens a session and gives listener {"ret", "openid", "access_token", "expires_in"}.
	 * Returns 0.
	 */
	public int login(Activity activity, String scope, final IUiListener listener) {
		if (openId == null) {
			openId = randomHex(16).toUpperCase();
		}
		String accessToken = randomHex(16).toUpperCase();
		token.setSession(openId, accessToken, System.currentTimeMillis() + EXPIRES_IN * 1000L);
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", accessToken);
			response.put("expires_in", String.valueOf(EXPIRES_IN));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
		return 0;
	}

	/**
	 * Ends the session.
	 */
	public void logout(Context context) {
		token.setSession(null, null, 0);
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	/**
	 * This client's session.
	 */
	public QQToken getQQToken() {
		return token;
	}

	/**
	 * When params hold the title and targetUrl a QZone share needs, hands them to QQ
	 * (com.tencent.mobileqq) in an intent and gives listener {"ret": 0}; otherwise an error.
	 */
	public void shareToQzone(Activity activity, final Bundle params, final IUiListener listener) {
		final boolean complete = params != null && !TextUtils.isEmpty(params.getString("title"))
				&& !TextUtils.isEmpty(params.getString("targetUrl"));
		if (complete) {
			activity.startActivity(new Intent().setPackage("com.tencent.mobileqq").putExtras(params));
		}
		post(new Runnable() {
			@Override
			public void run() {
				if (!complete) {
					listener.onError(new UiError("分享参数缺少 title 或 targetUrl"));
					return;
				}
				listener.onComplete(result(0, ""));
			}
		});
	}

	/**
	 * The listener gets {"ret": 0} for a request made in a valid session, and
	 * {"ret": 1} (no valid session) otherwise.
	 */
	public void requestAsync(String graphPath, Bundle params, String method, final IRequestListener listener,
			Object state) {
		final boolean valid = token.isSessionValid();
		post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(valid ? result(0, "") : result(1, "未登录或登录已过期"));
			}
		});
	}

	/**
	 * No activity is started for a result here, so there is never a result to
	 * take over.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private static JSONObject result(int ret, String msg) {
		JSONObject json = new JSONObject();
		try {
			json.put("ret", ret);
			json.put("msg", msg);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	private static String randomHex(int bytes) {
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < bytes; i++) {
			hex.append(String.format("%02x", RANDOM.nextInt(256)));
		}
		return hex.toString();
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
