/*
 * Handles replies that carry a ret code. "0" reports true with the msg text; "105", "110" and
 * "111" report false with the integers 1, 2 and 3; any other value shows msg as a toast and
 * reports false. Parse and transport failures also report false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;
import android.util.Log;

import com.norlanex.qiangmi.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Getters only; the fields are set once in the constructor.
 */
class RetResponseHandler extends AjaxCallBack {
	final ApiService executor;
	private final Callback callback;
	private final Activity activity;

	RetResponseHandler(ApiService apiExecutor, Callback callback,
			Activity activity) {
		this.executor = apiExecutor;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		handleRetResponse((String) t);
	}

	public void handleRetResponse(String json) {
		JSONObject jsObject = null;
		try {
			jsObject = JSON.parseObject(json);
		} catch (Exception e) {
			Log.d("httpserver", "不支持解析:" + json);
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}

		// ret is compared as a string; fastjson's getString also turns a numeric 0 into "0", so
		// both forms match.
		String ret = jsObject.getString("ret");
		if ("0".equals(ret)) {
			String msg = jsObject.getString("msg");
			if (null != callback) {
				callback.onResult(true, msg);
			}
		} else if ("105".equals(ret)) {
			if (null != callback) {
				callback.onResult(false, 1);

			}
		} else if ("110".equals(ret)) {
			if (null != callback) {
				callback.onResult(false, 2);

			}
		} else if ("111".equals(ret)) {
			if (null != callback) {
				callback.onResult(false, 3);

			}
		} else {
			// This is the only branch that shows the server's msg to the user.
			String msg = jsObject.getString("msg");
			ToastUtil.showShort(activity, msg);
			if (null != callback) {
				callback.onResult(false);
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		//提示网络错误
		ToastUtil.showShort(activity, "网络错误");
		if (callback != null)
			callback.onResult(false);
	}
}
