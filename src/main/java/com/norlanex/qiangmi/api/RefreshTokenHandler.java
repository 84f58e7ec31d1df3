/*
 * Handles the reply to a token-refresh request. A non-empty access_token is stored with its expiry
 * and new refresh token in HomeActivity.accessToken and through AccountManager, and the callback
 * then gets true and the token. Parse failures, a missing or empty token, and transport failures
 * report false; a transport failure also shows a network-error toast.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;
import android.util.Log;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.shareplatform.auth.AccessTokenBean;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.tsz.afinal.http.AjaxCallBack;

class RefreshTokenHandler extends AjaxCallBack {
	final ApiService executor;
	private final Callback callback;
	private final Activity activity;

	RefreshTokenHandler(ApiService apiExecutor, Callback callback,
			Activity activity) {
		this.executor = apiExecutor;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		handleRefreshTokenResponse((String) t);
	}

	public void handleRefreshTokenResponse(String json) {
		JSONObject jsObject = null;
		try {
			jsObject = JSON.parseObject(json);
		} catch (Exception e) {
			Log.d("httpserver", "不支持解析:" + json);
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}
		// A reply that parses but has no access_token, or an empty one, reports false and leaves
		// the stored token unchanged.
		if (jsObject == null || StringUtils.isEmpty(jsObject.getString("access_token"))) {
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}
		final String accessToken = jsObject.getString("access_token");
		String expiresIn = jsObject.getString("expires_in");
		String refreshToken = jsObject.getString("refresh_token");
		AccessTokenBean accessTokenBean = new AccessTokenBean();
		accessTokenBean.setAccessToken(accessToken);
		accessTokenBean.setExpiresIn(expiresIn);
		accessTokenBean.setRefreshToken(refreshToken);
		// Both copies of the token are updated before the callback, so whatever the callback reads
		// next sees the refreshed value.
		HomeActivity.accessToken = accessToken;
		AccountManager.saveAccessToken(activity, accessTokenBean);
		// This success path calls the callback with no null check, so a callback must be supplied
		// whenever the reply holds a token.
		callback.onResult(true, accessToken);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		//提示网络错误
		ToastUtil.showShort(activity, "网络错误");
		if (callback != null)
			callback.onResult(false);
	}
}
