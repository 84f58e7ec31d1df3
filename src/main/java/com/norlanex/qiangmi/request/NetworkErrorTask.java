/*
 * Runs on the UI thread to show a short network error toast and report failure through the
 * request's callback.
 */
package com.norlanex.qiangmi.request;

import com.norlanex.qiangmi.utils.ToastUtil;

class NetworkErrorTask implements Runnable {

	final BaseRequest request;

	NetworkErrorTask(BaseRequest baseRequest) {
		this.request = baseRequest;
	}

	@Override
	public void run() {
		ToastUtil.showShort(request.context, "网络错误");
		request.callback.onResult(false);
	}
}
