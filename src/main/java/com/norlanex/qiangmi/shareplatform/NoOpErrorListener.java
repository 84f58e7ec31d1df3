package com.norlanex.qiangmi.shareplatform;

import com.tencent.tauth.a;
import com.tencent.utils.HttpUtils.HttpStatusException;
import com.tencent.utils.HttpUtils.NetworkUnavailableException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback is empty. The JSON result and every kind of failure of the picture upload are
 * discarded without any message.
 */
class NoOpErrorListener implements a {
	
	final TencentProxy proxy;
	
	NoOpErrorListener(TencentProxy tencentproxy) {
		super();
		proxy = tencentproxy;
	}
	
	@Override
	public void a(JSONObject object) {
	}

	@Override
	public void a(MalformedURLException e) {
	}

	@Override
	public void a(IOException e) {
	}

	@Override
	public void a(SocketTimeoutException e) {
	}

	@Override
	public void a(ConnectTimeoutException e) {
	}

	@Override
	public void a(JSONException e) {
	}

	@Override
	public void a(HttpStatusException e) {
	}

	@Override
	public void a(NetworkUnavailableException e) {
	}

	@Override
	public void a(Exception e) {
	}
}
