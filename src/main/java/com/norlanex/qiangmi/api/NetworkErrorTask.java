/*
 * Runnable that shows a network-error toast on the given activity and reports false when a
 * callback is set; it keeps a reference to a UiThreadCallback.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.utils.ToastUtil;

class NetworkErrorTask implements Runnable {
	final UiThreadCallback dispatcher;
	private final Activity activity;
	private final Callback callback;

	NetworkErrorTask(UiThreadCallback uiThreadCallback, Activity activity,
			Callback callback) {
		this.dispatcher = uiThreadCallback;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		ToastUtil.showShort(activity, "网络错误");
		if (callback != null) {
			callback.onResult(false);
		}
	}
}
