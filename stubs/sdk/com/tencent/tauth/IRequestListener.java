/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.IRequestListener). onComplete gets the
 * answer; the other methods get the kinds of failure.
 */
package com.tencent.tauth;

import com.tencent.utils.HttpUtils.HttpStatusException;
import com.tencent.utils.HttpUtils.NetworkUnavailableException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public interface IRequestListener {
	void onComplete(JSONObject response);

	void onMalformedURLException(MalformedURLException e);

	void onIOException(IOException e);

	void onSocketTimeoutException(SocketTimeoutException e);

	void onConnectTimeoutException(ConnectTimeoutException e);

	void onJSONException(JSONException e);

	void onHttpStatusException(HttpStatusException e);

	void onNetworkUnavailableException(NetworkUnavailableException e);

	void onUnknowException(Exception e);
}
