package com.norlanex.qiangmi.shareplatform;

import android.content.Context;

import com.norlanex.qiangmi.shareplatform.account.AccountManager;
import com.norlanex.qiangmi.shareplatform.account.QQAuthInfo;
import com.norlanex.qiangmi.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentProxy$BaseQQUiListener implements com.tencent.tauth.b {
	private Context context;

	public TencentProxy$BaseQQUiListener(Context _context) {
		context = _context;
	}

	@Override
	public void a(Object response) {
		// The response is assumed to be a JSONObject. Any other type throws ClassCastException.
		saveAuthResponse((JSONObject) response);
	}

	public void saveAuthResponse(JSONObject response) {
		QQAuthInfo qqAuth = new QQAuthInfo();
		// A missing key stops parsing at that field. Fields set before it are kept, and the
		// partial QQAuthInfo is still saved.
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
	public void a(com.tencent.tauth.d e) {
		ToastUtil.show(context, e.b);
	}

	@Override
	public void a() {
		ToastUtil.show(context, "操作取消");
	}
}
