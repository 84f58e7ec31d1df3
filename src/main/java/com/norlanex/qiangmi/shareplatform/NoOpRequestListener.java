/*
 * Request listener for the picture upload in TencentProxy.sharePicture. Every callback, from
 * success through each typed failure such as a malformed URL or an unavailable network, has an
 * empty body. So neither the reply nor any error is logged, shown or passed back to the caller.
 */
package com.norlanex.qiangmi.shareplatform;

import com.tencent.tauth.IRequestListener;
import com.tencent.utils.HttpUtils.HttpStatusException;
import com.tencent.utils.HttpUtils.NetworkUnavailableException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

class NoOpRequestListener implements IRequestListener {
	
	final TencentProxy proxy;
	
	NoOpRequestListener(TencentProxy tencentproxy) {
		super();
		proxy = tencentproxy;
	}
	
	/**
	 * The JSON reply to the upload ends here unread.
	 */
	@Override
	public void onComplete(JSONObject object) {
	}

	@Override
	public void onMalformedURLException(MalformedURLException e) {
	}

	@Override
	public void onIOException(IOException e) {
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException e) {
	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException e) {
	}

	@Override
	public void onJSONException(JSONException e) {
	}

	@Override
	public void onHttpStatusException(HttpStatusException e) {
	}

	@Override
	public void onNetworkUnavailableException(NetworkUnavailableException e) {
	}

	@Override
	public void onUnknowException(Exception e) {
	}
}
