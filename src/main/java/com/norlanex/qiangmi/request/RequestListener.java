/*
 * Receives either the raw response text or an error from a request.
 */
package com.norlanex.qiangmi.request;

public interface RequestListener {

	public void onResponse(String responseString);
	public void onError();

}
