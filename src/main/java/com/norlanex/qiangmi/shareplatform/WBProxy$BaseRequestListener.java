package com.norlanex.qiangmi.shareplatform;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlanex.qiangmi.shareplatform.weibo.User;
import com.norlanex.qiangmi.shareplatform.weibo.WeiboError;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.f;

public class WBProxy$BaseRequestListener implements f {
	private Context context;

	public WBProxy$BaseRequestListener(Context _context) {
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
