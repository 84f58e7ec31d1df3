/*
 * Stand-in for the Tencent QQ open SDK: the request listener (shortened name a). a(JSONObject)
 * gets the answer; the other overloads get the kinds of failure.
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

public interface a {
	void a(JSONObject response);

	void a(MalformedURLException e);

	void a(IOException e);

	void a(SocketTimeoutException e);

	void a(ConnectTimeoutException e);

	void a(JSONException e);

	void a(HttpStatusException e);

	void a(NetworkUnavailableException e);

	void a(Exception e);
}
