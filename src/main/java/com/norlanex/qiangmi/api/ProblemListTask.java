/*
 * Runnable that reports a problem-list reply. An empty body shows a network-error toast and
 * reports false. Otherwise the text is parsed into a Response of ProblemBean items and passed to
 * the callback with true.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.model.ProblemBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class ProblemListTask implements Runnable {
	final ApiService executor;
	private final String json;
	private final Activity activity;
	private final Callback callback;

	ProblemListTask(ApiService apiExecutor, String json, Activity activity,
			Callback callback) {
		this.executor = apiExecutor;
		this.json = json;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
        if (StringUtils.isEmpty(json)) {
			ToastUtil.showShort(activity, "网络错误");
			if (null != callback) {
				callback.onResult(false);
			}
			return;
		}
		Response response = executor.parseResponse(json, ProblemBean.class);
		// If parseResponse gives null, or there is no callback, nothing is reported.
		if (response != null && callback != null) {
			callback.onResult(true, response);
		}
	}
}
