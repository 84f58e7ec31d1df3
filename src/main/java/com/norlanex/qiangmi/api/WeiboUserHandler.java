/*
 * Handles a user-info reply. A reply without the openid key reports false. Otherwise fastjson
 * binds the whole JSON text onto a WeiboUserBean, which goes to the callback with true. Parse and
 * transport failures report false.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;
import android.util.Log;

import com.norlanex.qiangmi.shareplatform.weibo.WeiboUserBean;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.tsz.afinal.http.AjaxCallBack;

class WeiboUserHandler extends AjaxCallBack {
	final ApiService executor;
	private final Callback callback;
	private final Activity activity;

	WeiboUserHandler(ApiService apiExecutor, Callback callback,
			Activity activity) {
		this.executor = apiExecutor;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		handleWeiboUserResponse((String) t);
	}

	public void handleWeiboUserResponse(String json) {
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
		if (!jsObject.containsKey("openid")) {
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}

		// The string is parsed a second time, this time onto the bean's properties; the first
		// parse only served the openid check.
		WeiboUserBean weiboUserBean = JSON.parseObject(json,
				WeiboUserBean.class);
		if (callback != null) {
			callback.onResult(true, weiboUserBean);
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
