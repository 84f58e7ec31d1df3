/*
 * Connects the HTTP library's callback to the RequestListener held in a RequestInfo: a success
 * passes the body string to onResponse, and a failure calls onError without the error details.
 */
package com.norlanex.qiangmi.api;

import net.tsz.afinal.http.AjaxCallBack;

class RequestCallbackAdapter extends AjaxCallBack {
	final ApiService executor;
	private final RequestInfo request;

	RequestCallbackAdapter(ApiService apiExecutor, RequestInfo request) {
		this.executor = apiExecutor;
		this.request = request;
	}

	@Override
	public void onSuccess(Object t) {
		dispatchSuccess((String) t);
	}

	public void dispatchSuccess(String json) {
		request.getCallback().onResponse(json);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		request.getCallback().onError();
	}
}
