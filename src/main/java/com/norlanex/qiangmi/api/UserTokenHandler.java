/*
 * Handles a token reply that also carries openid and scope. If the access_token key is present,
 * five fields are copied into an OpenIdBean, saved with AccountManager.saveOpenIdToken and passed
 * to the callback with true. Parse failures, a missing key and transport failures report false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;
import android.util.Log;

import com.norlanex.qiangmi.shareplatform.auth.AccountManager;
import com.norlanex.qiangmi.shareplatform.auth.OpenIdBean;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.tsz.afinal.http.AjaxCallBack;

class UserTokenHandler extends AjaxCallBack {
	final ApiService executor;
	private final Callback callback;
	private final Activity activity;

	UserTokenHandler(ApiService apiExecutor, Callback callback,
			Activity activity) {
		this.executor = apiExecutor;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		handleUserTokenResponse((String) t);
	}

	public void handleUserTokenResponse(String json) {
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
		// Only the key's presence is checked, so a null or empty access_token still goes on;
		// AccessTokenHandler instead requires a non-empty value.
		if (!jsObject.containsKey("access_token")) {
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}
		OpenIdBean openIdBean = new OpenIdBean();
		openIdBean.setAccessToken(jsObject.getString("access_token"));
		openIdBean.setExpiresIn(jsObject.getString("expires_in"));
		openIdBean.setRefreshToken(jsObject.getString("refresh_token"));
		openIdBean.setOpenId(jsObject.getString("openid"));
		openIdBean.setScope(jsObject.getString("scope"));
		// Saved before the callback fires, so AccountManager already holds these tokens when the
		// callback runs.
		AccountManager.saveOpenIdToken(activity, openIdBean);
		if (callback != null) {
			callback.onResult(true, openIdBean);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		//提示网络错误
		ToastUtil.showShort(activity, "网络错误");
		if (callback != null)
			callback.onResult(false);
	}
}
