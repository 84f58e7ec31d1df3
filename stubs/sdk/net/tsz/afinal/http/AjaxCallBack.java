/*
 * Stand-in for the afinal library (net.tsz.afinal.http.AjaxCallBack). The result listener of one
 * FinalHttp request. FinalHttp always delivers the body as a String, on the main thread.
 */
package net.tsz.afinal.http;

/**
 * Unlike afinal's, this has no onStart or onLoading.
 */
public abstract class AjaxCallBack<T> {

	public AjaxCallBack() {
	}

	/**
	 * Called with the response body (a String) when the server answered with a 2xx status.
	 */
	public void onSuccess(T t) {
	}

	/**
	 * Called when the request failed. errorNo is the HTTP status, or 0 when no status was
	 * received; strMsg is the error body or the exception message.
	 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
