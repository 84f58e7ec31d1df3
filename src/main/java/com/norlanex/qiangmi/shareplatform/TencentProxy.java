/*
 * Wraps the Tencent QQ SDK client for login, user-info fetches, a Qzone share and a picture
 * upload. The client sits in a static field that init creates once from the application context.
 * Methods other than shareToQZone and getTencent dereference it, so init must run first;
 * loginAndSharePicture calls init itself. BaseQQUiListener stores the login's openid, token and
 * expiry, and subclasses override saveAuthResponse to chain a next step after storing.
 */
package com.norlanex.qiangmi.shareplatform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.shareplatform.account.QQAuthInfo;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentProxy {
	private static TencentProxy instance;
	/**
	 * Static, so every TencentProxy, including ones made through the public constructor, shares
	 * one client.
	 */
	private static Tencent tencent;

	public static synchronized TencentProxy getInstance() {
		if (instance == null) {
			instance = new TencentProxy();
		}
		return instance;
	}

	public TencentProxy() {
	}

	/**
	 * Later calls reuse the first client and ignore their context. Returning this allows chaining,
	 * as loginAndSharePicture does.
	 */
	public TencentProxy init(Context context) {
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					context.getApplicationContext());
		}
		return this;
	}

	/**
	 * The client init made, for the screens that forward their activity results to it; null
	 * before init.
	 */
	public Tencent getTencent() {
		return tencent;
	}

	public void shareToQZone(Activity activity) {
		if (tencent == null) {
			return;
		}
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", "星选");
		params.putString("summary", "星选客户端分享");
		params.putString("targetUrl", "http://appstore.example/");
		params.putString("imageUrl",
				"http://p1.so.qhimg.com/t014f2535e70b109141.jpg");
		params.putString("appName", "星选应用");
		params.putInt("cflag", 1);
		tencent.shareToQzone(activity, params, new EmptyQQListener(this));
	}

	final void sharePicture(Context context) {
		final String url = "https://openmobile.qq.com/";
		Bundle params = new Bundle();
		params.putString("format", "json");
		params.putString("content", "test add pic with url");
		Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The bitmap is compressed to JPEG at quality 40. toByteArray copies the bytes, so
		// recycling the bitmap below does not touch the data handed to requestAsync.
		image.compress(Bitmap.CompressFormat.JPEG, 40, baos);
		params.putByteArray("pic", baos.toByteArray());
		tencent.requestAsync(url,
				params, "POST", new NoOpRequestListener(this), null);
		image.recycle();
	}

	/**
	 * When not logged in, UserInfoAfterAuthListener saves the auth response first and then fetches
	 * user info with the same listener.
	 */
	public void authorizeAndFetchInfo(Activity activity, IUiListener listener) {
		if (!isLoggedIn()) {
			// The activity serves both as the context for storing auth and showing toasts, and as
			// the activity for the user-info request.
			login(activity, new UserInfoAfterAuthListener(this, activity, activity, listener));
		} else {
			fetchUserInfo(activity, listener);
		}
	}

	/**
	 * Toggles: when already logged in, it logs out instead, and the listener is never handed to
	 * the SDK.
	 */
	public void login(Activity activity, IUiListener listener) {
		if (!isLoggedIn()) {
			tencent.login(activity, "all",
					listener);
		} else {
			tencent.logout(activity);
		}
	}

	public void loginAndSharePicture(Context context) {
		if (!this.init(context).isLoggedIn()) {
			// Casts to Activity, so a non-Activity context throws ClassCastException when not
			// logged in.
			login((Activity)context, new PicShareQQListener(this, context, context));
		} else {
			sharePicture(context);
		}
	}

	public boolean isLoggedIn() {
		// Being logged in also requires the session's openid to be non-null and non-empty.
		return tencent.isSessionValid() && tencent.getQQToken().getOpenId() != null
				&& !"".equals(tencent.getQQToken().getOpenId());
	}

	public void fetchUserInfo(Activity activity, IUiListener listener) {
		new UserInfo(activity, tencent.getQQToken()).getUserInfo(listener);
	}

	public static class BaseQQUiListener implements IUiListener {
		private Context context;

		public BaseQQUiListener(Context context) {
			this.context = context;
		}

		@Override
		public void onComplete(Object response) {
			// A response that is not a JSONObject throws ClassCastException here.
			saveAuthResponse((JSONObject) response);
		}

		public void saveAuthResponse(JSONObject response) {
			QQAuthInfo qqAuth = new QQAuthInfo();
			// A missing key stops the setters at that point, but the record is still saved.
			// Without "expires_in", for example, openid and token are set, expiry stays unset, and
			// AccountManager still receives it.
			try {
				qqAuth.setOpenId(response.getString("openid"));
				qqAuth.setAccessToken(response.getString("access_token"));
				qqAuth.setExpiresIn(response.getString("expires_in"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AccountManager.saveQQAuthInfo(context, qqAuth);
		}

		@Override
		public void onError(UiError e) {
			ToastUtil.show(context, e.errorMessage);
		}

		@Override
		public void onCancel() {
			ToastUtil.show(context, "操作取消");
		}
	}
}
