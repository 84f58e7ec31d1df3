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
import com.sina.weibo.sdk.a.a.a;
import com.sina.weibo.sdk.exception.WeiboException;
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
		login(context, new BaseWeiboAuthListener(context, requestListener));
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

	public static class BaseRequestListener implements f {
		private Context context;

		public BaseRequestListener(Context _context) {
			context = _context;
		}

		@Override
		public void a(String response) {
			// 调用 User#parse 将JSON串解析成User对象
			if (!TextUtils.isEmpty(response)) {
				User user = User.parse(response);
				if (user != null) {
					onUserParsed(user);
				} else {
					// When parsing fails, the raw response is shown and onUserParsed gets null, so
					// overrides must handle null.
					Toast.makeText(context, response, Toast.LENGTH_LONG).show();
					onUserParsed(null);
				}
			}
		}

		/**
		 * This is a hook for subclasses. The default ignores the user.
		 */
		public void onUserParsed(User user) {
		}

		@Override
		public void a(WeiboException e) {
			WeiboError wbError = WeiboError.parse(e.getMessage());
			Toast.makeText(context, wbError.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public static class BaseWeiboAuthListener implements com.sina.weibo.sdk.a.d {
		private Context context;
		private f requestListener;

		/**
		 * With this constructor requestListener stays null, and null is what reaches requestUserInfo.
		 */
		public BaseWeiboAuthListener(Context _context) {
			context = _context;
		}

		public BaseWeiboAuthListener(Context _context, f requestListener) {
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
}
