/*
 * Holder for one request's URL, parameters and reply listener. ApiClient.sendRequest builds it and
 * passes it to ApiService, and RequestCallbackAdapter reads its listener. It has no setters.
 */
package com.norlanex.qiangmi.api;

import com.norlanex.qiangmi.request.RequestListener;

import net.tsz.afinal.http.AjaxParams;

public class RequestInfo {
	private String url = "";
	private AjaxParams params;
	private RequestListener callback;

	public RequestInfo(String url, AjaxParams params,
			RequestListener listener) {
		this.url = url;
		this.params = params;
		this.callback = listener;
	}

	public String getUrl() {
		return url;
	}

	public AjaxParams getParams() {
		return params;
	}

	public RequestListener getCallback() {
		return callback;
	}
}
