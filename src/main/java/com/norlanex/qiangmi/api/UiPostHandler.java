/*
 * HTTP callback that hands the reply body to an AskDetailParser on the activity's UI thread. A
 * transport failure shows a network-error toast and reports false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.utils.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

class UiPostHandler extends AjaxCallBack {

	final ApiService executor;
	private final Activity activity;
	private final Callback callback;

	UiPostHandler(ApiService apiExecutor, Activity activity, Callback callback) {
		this.executor = apiExecutor;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object t) {
		postToUiThread((String) t);
	}

	public void postToUiThread(String str) {
		// The parser gets this handler, the raw body and the callback; all parsing and reporting
		// happen inside it.
		activity.runOnUiThread(new AskDetailParser(this, str, callback));
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		//提示网络错误
		ToastUtil.showShort(activity, "网络错误");
		if (callback != null)
			callback.onResult(false);
	}
}
