/*
 * Login listener that lets the base class store the QQ auth response and then requests the user's
 * profile with the caller's activity and listener. The caller's listener sees only the profile
 * request's result.
 */
package com.norlanex.qiangmi.shareplatform;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

class UserInfoAfterAuthListener extends TencentProxy.BaseQQUiListener {

	private final Activity activity;
	private final IUiListener listener;
	final TencentProxy proxy;
	
	UserInfoAfterAuthListener(TencentProxy tencentproxy, Context context, Activity activity,
							  IUiListener listener) {
		super(context);
		proxy = tencentproxy;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void saveAuthResponse(JSONObject response) {
		super.saveAuthResponse(response);
		proxy.fetchUserInfo(activity,listener);
	}
}
