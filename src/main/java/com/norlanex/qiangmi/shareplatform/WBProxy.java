package com.norlanex.qiangmi.shareplatform;

import android.app.Activity;
import android.content.Intent;

import com.norlanex.qiangmi.shareplatform.weibo.WeiboUserRequest;
import com.sina.weibo.sdk.a.a.a;
import com.sina.weibo.sdk.net.f;

/**
 * 微博登录代理，Singleton Pattern
 */
public class WBProxy {
	/**
	 * These statics are replaced on every login. handleActivityResult forwards only to the latest
	 * handler and does nothing before the first login.
	 */
	private static a ssoHandler;
	private static com.sina.weibo.sdk.a.c authInfo;
	private static WBProxy instance;

	public static synchronized WBProxy getInstance() {
		if (instance == null) {
			instance = new WBProxy();
		}
		return instance;
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	public void login(Activity activity, com.sina.weibo.sdk.a.d listener) {
		// 创建微博实例
		authInfo = new com.sina.weibo.sdk.a.c(activity, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html", "");
		com.sina.weibo.sdk.a.b mWeiboAuth = new com.sina.weibo.sdk.a.b(activity, authInfo);
		ssoHandler = new a(activity, mWeiboAuth);
		ssoHandler.a(listener);
	}

	public void loginWithRequestListener(Activity context, f requestListener) {
		login(context, new WBProxy$BaseWeiboAuthListener(context, requestListener));
	}

	public void requestUserInfo(com.sina.weibo.sdk.a.a_2 token, f requestListener) {
		// When token.a() is false, no request is made and requestListener is never called.
		if (token.a()) {
			WeiboUserRequest wbReq = new WeiboUserRequest(token);
			// Long.parseLong throws NumberFormatException if token.b() is not a decimal number.
			long userId = Long.parseLong(token.b());
			wbReq.fetchUser(userId, requestListener);
		}
	}
}
