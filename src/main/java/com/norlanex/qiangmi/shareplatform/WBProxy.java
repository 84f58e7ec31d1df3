/*
 * Singleton helper for Weibo SSO login and fetching the logged-in user. Each login call builds a
 * new AuthInfo and SsoHandler and keeps them in static fields, so the calling activity must
 * forward onActivityResult to handleActivityResult to deliver the SSO result.
 * BaseWeiboAuthListener saves a valid token, then requests the user through requestUserInfo.
 * BaseRequestListener parses the reply into a User for onUserParsed.
 */
package com.norlanex.qiangmi.shareplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.norlanex.qiangmi.shareplatform.weibo.User;
import com.norlanex.qiangmi.shareplatform.weibo.WeiboAuthStore;
import com.norlanex.qiangmi.shareplatform.weibo.WeiboError;
import com.norlanex.qiangmi.shareplatform.weibo.WeiboUserRequest;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 微博登录代理，Singleton Pattern
 */
public class WBProxy {
	private static SsoHandler ssoHandler;
	private static AuthInfo authInfo;
	private static WBProxy instance;

	public static synchronized WBProxy getInstance() {
		if (instance == null) {
			instance = new WBProxy();
		}
		return instance;
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignored before any login; otherwise the result goes to the handler of the most recent
		// login call.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void login(Activity activity, WeiboAuthListener listener) {
		// 创建微博实例
		authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html", "");
		ssoHandler = new SsoHandler(activity, new WeiboAuth(activity, authInfo));
		ssoHandler.authorize(listener);
	}

	public void loginWithRequestListener(Activity context, RequestListener requestListener) {
		// Wraps requestListener so that a successful login goes on to fetch the user.
		login(context, new BaseWeiboAuthListener(context, requestListener));
	}

	public void requestUserInfo(Oauth2AccessToken token, RequestListener requestListener) {
		// When the token is not valid, no request is made and requestListener is never called.
		if (token.isSessionValid()) {
			WeiboUserRequest wbReq = new WeiboUserRequest(token);
			// Long.parseLong throws NumberFormatException if the uid is not a decimal number.
			long userId = Long.parseLong(token.getUid());
			wbReq.fetchUser(userId, requestListener);
		}
	}

	public static class BaseRequestListener implements RequestListener {
		private Context context;

		public BaseRequestListener(Context context) {
			this.context = context;
		}

		/**
		 * An empty or null response is dropped: there is no toast and no onUserParsed call.
		 */
		@Override
		public void onComplete(String response) {
			// 调用 User#parse 将JSON串解析成User对象
			if (!TextUtils.isEmpty(response)) {
				User user = User.parse(response);
				if (user != null) {
					onUserParsed(user);
				} else {
					// When parsing yields null, the raw response is shown and onUserParsed still
					// runs with null, so overrides must accept a null user.
					Toast.makeText(context, response, Toast.LENGTH_LONG).show();
					onUserParsed(null);
				}
			}
		}

		/**
		 * Hook for subclasses; the base version ignores the user.
		 */
		public void onUserParsed(User user) {
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(context, WeiboError.parse(e.getMessage()).toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public static class BaseWeiboAuthListener implements WeiboAuthListener {
		private Context context;
		private RequestListener requestListener;

		/**
		 * Leaves requestListener null, and fetchUserInfo passes that null on after a valid login.
		 */
		public BaseWeiboAuthListener(Context context) {
			this.context = context;
		}

		public BaseWeiboAuthListener(Context context, RequestListener requestListener) {
			this.context = context;
			this.requestListener = requestListener;
		}

		@Override
		public void onCancel() {
			ToastUtil.showShort(context, "取消授权");
		}

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
			// The token is saved before the user request, so it stays stored even if that request
			// fails.
			if (token.isSessionValid()) {
				// 保存 Token
				WeiboAuthStore.saveAccessToken(context, token);
				fetchUserInfo(token);
			} else {
				// For an invalid token, the log message gets "Obtained the code: " plus the code
				// when one is present. The user only sees a fixed toast.
				String code = values.getString("code");
				String message = "授权失败";
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				Log.i("WBProxy", message);
				ToastUtil.showShort(context, "授权失败，请联系应用开发者！");
			}
		}

		public void fetchUserInfo(Oauth2AccessToken token) {
			// Goes through the singleton, so the same session-validity check and uid parsing in
			// requestUserInfo apply.
			WBProxy.getInstance().requestUserInfo(token, this.requestListener);
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Log.i("WBProxyonWeiboException", e.getMessage());
			ToastUtil.showShort(context, "授权失败，请重新尝试！");
		}
	}
}
