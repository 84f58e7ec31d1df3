package com.norlanex.qiangmi.shareplatform;

import android.content.Context;

import org.json.JSONObject;

class PicShareQQListener extends TencentProxy.BaseQQUiListener {

	private final Context context2;
	final TencentProxy proxy;

	/**
	 * context1 is used for storing auth and showing messages. The second context is the one passed
	 * to sharePicture.
	 */
	PicShareQQListener(TencentProxy tencentproxy, Context context1, Context context) {
		super(context1);
		proxy = tencentproxy;
		context2 = context;
	}

	@Override
	public void saveAuthResponse(JSONObject response) {
		// The auth info is saved first, so sharePicture runs after the new login state is stored.
		super.saveAuthResponse(response);
		proxy.sharePicture(context2);
	}
}
