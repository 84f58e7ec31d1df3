/*
 * Receives the domain booking-detail reply. On success it runs an OrderDetailTask on the
 * activity's UI thread; on failure it shows a short network-error toast and reports false to the
 * Callback.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.utils.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Hands the domain-detail reply to OrderDetailTask on the UI thread.
 */
class DomainInfoCallback extends AjaxCallBack<String> {
	final ApiService executor;
	private final Activity activity;
	private final Callback callback;

	DomainInfoCallback(ApiService apiExecutor, Activity activity, Callback callback) {
		this.executor = apiExecutor;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new OrderDetailTask(this, json, callback));
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		//提示网络错误
		ToastUtil.showShort(activity, "网络错误");
		// A null callback is allowed here: the failure then only shows the toast.
		if (callback != null)
			callback.onResult(false);
	}
}
