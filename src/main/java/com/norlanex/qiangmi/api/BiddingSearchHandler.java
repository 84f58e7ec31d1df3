/*
 * HTTP callback for a bidding search. The reply body is wrapped in a BiddingSearchTask and run on
 * the activity's UI thread, where it is parsed. A transport failure shows a network-error toast
 * and reports false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.utils.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

class BiddingSearchHandler extends AjaxCallBack {
	/**
	 * BiddingSearchTask reads this field to reach parseResponse.
	 */
	final ApiService executor;
	private final Callback callback;
	private final Activity activity;

	BiddingSearchHandler(ApiService apiExecutor, Activity activity,
			Callback callback) {
		this.executor = apiExecutor;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object t) {
		postSearchResult((String) t);
	}

	public void postSearchResult(String str) {
		// runOnUiThread runs the task at once if already on the UI thread; otherwise it queues the
		// task there.
		activity.runOnUiThread(new BiddingSearchTask(this, str, callback,
				activity));
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		//提示网络错误
		ToastUtil.showShort(activity, "网络错误");
		if (callback != null)
			callback.onResult(false);
	}

}
