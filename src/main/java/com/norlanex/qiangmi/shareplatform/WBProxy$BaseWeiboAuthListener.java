package com.norlanex.qiangmi.shareplatform;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.norlanex.qiangmi.shareplatform.weibo.WeiboAuthStore;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.f;

public class WBProxy$BaseWeiboAuthListener implements com.sina.weibo.sdk.a.d {
	private Context context;
	private f requestListener;

	/**
	 * With this constructor requestListener stays null, and null is what reaches requestUserInfo.
	 */
	public WBProxy$BaseWeiboAuthListener(Context _context) {
		context = _context;
	}

	public WBProxy$BaseWeiboAuthListener(Context _context, f requestListener) {
		this.context = _context;
		this.requestListener = requestListener;
	}

	@Override
	public void a() {
		ToastUtil.showShort(context, "取消授权");
	}

	@Override
	public void a(Bundle values) {
		// 从 Bundle 中解析 Token
		com.sina.weibo.sdk.a.a_2 token = com.sina.weibo.sdk.a.a_2.a(values);
		// The token is saved before the user request, so it is stored even if fetching the user
		// fails.
		if (token.a()) {
			// 保存 Token
			WeiboAuthStore.saveAccessToken(context, token);
			fetchUserInfo(token);
		} else {
			// The returned code appears only in the log. The user sees a generic message.
			String code = values.getString("code");
			String message = "授权失败";
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			Log.i("WBProxy", message);
			ToastUtil.showShort(context, "授权失败，请联系应用开发者！");
		}
	}

	public void fetchUserInfo(com.sina.weibo.sdk.a.a_2 token) {
		WBProxy.getInstance().requestUserInfo(token, this.requestListener);
	}

	@Override
	public void a(WeiboException e) {
		Log.i("WBProxyonWeiboException", e.getMessage());
		ToastUtil.showShort(context, "授权失败，请重新尝试！");
	}
}
