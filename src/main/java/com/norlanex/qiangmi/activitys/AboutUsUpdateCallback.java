/*
 * Turns the update-check HTTP reply into an UpdateInfo for the about screen. The body is parsed
 * with fastjson; a parse exception and a request failure both reach showVersion as null, so
 * showVersion must handle null.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.model.UpdateInfo;
import com.alibaba.fastjson.JSON;

import net.tsz.afinal.http.AjaxCallBack;

class AboutUsUpdateCallback extends AjaxCallBack {

	final AboutUsActivity activity;

	AboutUsUpdateCallback(AboutUsActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onSuccess(Object body) {

		// The cast assumes the body arrives as a String; any other type throws a
		// ClassCastException here.
		applyUpdateInfo((String) body);
	}

	public void applyUpdateInfo(String result) {
		UpdateInfo info;
		try {
			info = JSON.parseObject(result, UpdateInfo.class);
		} catch (Exception e) {
			info = null;
		}

		activity.showVersion(info);
	}

	@Override
	public void onFailure(Throwable error, int errorNo, String strMsg) {
		activity.showVersion(null);
	}
}
