/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.IUiListener). onComplete gets the
 * result (a JSONObject), onError an error, onCancel a cancel.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
