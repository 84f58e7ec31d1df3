/*
 * Stand-in for the Sina Weibo SDK: the in-process Weibo service. authorize issues a token and a
 * user for it; showUser answers the user lookup for a token it issued, with the user
 * as a JSON object (id, name), through the app's request listener on the main thread. Nothing
 * leaves the process.
 */
package com.sina.weibo.sdk.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class LocalWeibo {
	/** Lifetime of an issued token, in seconds. */
	private static final long EXPIRES_IN = 30L * 24 * 3600;
	private static final SecureRandom RANDOM = new SecureRandom();
	/** The user id of every token issued, by token. */
	private static final Map<String, Long> USERS_BY_TOKEN = new HashMap<String, Long>();

	private LocalWeibo() {
	}

	/**
	 * Issues a new token and user for appKey. The values are those of a completed authorisation:
	 * access_token, expires_in (seconds) and uid.
	 */
	public static synchronized Bundle authorize(String appKey) {
		StringBuilder token = new StringBuilder("2.00");
		for (int i = 0; i < 16; i++) {
			token.append(String.format("%02x", RANDOM.nextInt(256)));
		}
		// A ten-digit user id, as Weibo's are.
		long uid = 1000000000L + (long) (RANDOM.nextDouble() * 9000000000L);
		USERS_BY_TOKEN.put(token.toString(), uid);
		Bundle values = new Bundle();
		values.putString("access_token", token.toString());
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		values.putString("uid", String.valueOf(uid));
		return values;
	}

	/**
	 * The user lookup: listener gets {"id", "name"} for uid when token is one issued here, is
	 * still valid and belongs to uid. Otherwise it gets a WeiboException saying why.
	 */
	public static void showUser(Oauth2AccessToken token, final long uid,
			final RequestListener listener) {
		final String body;
		final WeiboException error;
		Long owner;
		synchronized (LocalWeibo.class) {
			owner = token == null ? null : USERS_BY_TOKEN.get(token.getToken());
		}
		try {
			if (owner == null || !token.isSessionValid()) {
				body = null;
				error = new WeiboException("授权无效或已过期");
			} else if (owner.longValue() != uid) {
				body = null;
				error = new WeiboException("没有这个用户");
			} else {
				JSONObject user = new JSONObject();
				user.put("id", uid);
				user.put("name", "微博用户" + uid);
				body = user.toString();
				error = null;
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (error != null) {
					listener.onWeiboException(error);
				} else {
					listener.onComplete(body);
				}
			}
		});
	}

}
