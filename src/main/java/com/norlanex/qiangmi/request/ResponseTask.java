/*
 * Hands the parsed Response to the request's callback as a success, on the UI thread.
 */
package com.norlanex.qiangmi.request;

class ResponseTask implements Runnable {

	final JsonRequest jsonRequest;

	ResponseTask(JsonRequest jsonRequest) {
		this.jsonRequest = jsonRequest;
	}

	@Override
	public void run() {
		jsonRequest.callback.onResult(true, jsonRequest.response);
	}
}
