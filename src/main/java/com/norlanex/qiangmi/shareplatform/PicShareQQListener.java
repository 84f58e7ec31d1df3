package com.norlanex.qiangmi.shareplatform;

import android.content.Context;

import org.json.JSONObject;

class PicShareQQListener extends TencentProxy.BaseQQUiListener {

	private final Context shareContext;
	final TencentProxy proxy;

	/**
	 * context is used for storing auth and showing messages. shareContext is the one passed to
	 * sharePicture.
	 */
	PicShareQQListener(TencentProxy tencentproxy, Context context, Context shareContext) {
		super(context);
		proxy = tencentproxy;
		this.shareContext = shareContext;
	}

	@Override
	public void saveAuthResponse(JSONObject response) {
		// The auth info is saved first, so sharePicture runs after the new login state is stored.
		super.saveAuthResponse(response);
		proxy.sharePicture(shareContext);
	}
}
